/*
 * Acts as a live DOM NodeList: getLength and item each rebuild the list from the root, so results
 * follow later changes to the tree, at the cost of a full walk per call. A null tag name matches
 * every node.
 */
package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ElementsByTagNameList implements NodeList {
   public ArrayList nodes;
   public final Node root;
   public final String tagName;
   public final boolean recursive;

   /**
    * Recursive mode gathers matching descendants in document order and never the root itself;
    * otherwise it takes only the root's matching direct children.
    */
   public final void collect(Node node) {
      Node root = this.root;
      String tagName = this.tagName;
      if (node == root) {
         nodes = new ArrayList();
      } else if (tagName == null || node.getNodeName().equals(tagName)) {
         nodes.add(node);
      }

      for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
         if (recursive) {
            this.collect(child);
         } else if (tagName == null || child.getNodeName().equals(tagName)) {
            nodes.add(child);
         }
      }
   }

   public ElementsByTagNameList(Node root, String tagName, boolean recursive) {
      this.root = root;
      this.tagName = tagName;
      this.recursive = recursive;
   }

   @Override
   public final int getLength() {
      collect(root);
      return nodes.size();
   }

   @Override
   public final Node item(int index) {
      collect(root);

      Object node;
      try {
         node = nodes.get(index);
      } catch (IndexOutOfBoundsException e) {
         node = null;
      }

      return (Node) node;
   }
}
