/*
 * Renders one entry of a lazy list of gateway servers when the list calls it with an item scope,
 * an index, the composer and a change mask. It first works out from the mask and the composer
 * whether the entry needs composing, and skips to the end of its group if not. Otherwise it looks
 * up the server at the index, emits a column layout node and remembers one click handler for that
 * slot, then passes both to GatewayServerCard. The handler writes the two MutableState holders
 * given to the constructor, which the surrounding screen shares.
 */
package com.beltaria.deku.Router.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.beltaria.deku.Router.data.models.GatewayServer

/**
 * Item content of the gateway server list: shows each server as a card inside a column;
 * clicking a card selects the server and opens the add/edit modal.
 */
class ItemsContent(
    val items: List<GatewayServer>,
    val showAddHttpModal: MutableState<Boolean>,
    val selectedGatewayServer: MutableState<GatewayServer?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Every marker started in the body is closed in reverse order before the replace group ends,
     * which keeps the composer's groups balanced.
     */
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(
            composer,
            "CN(it)178@8834L22:LazyDsl.kt#428nma"
        )
        var dirty = changed
        // The composer is asked about scope only when the caller's two bits for it are clear; 0x4
        // marks it as changed and 0x2 as unchanged.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        }
        // Same check for index, using the next two bits.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
        }
        // With changed of 0 and neither argument changed, dirty is 0x12; masked with 0x93 it stays
        // 0x12, not 0x92, so the first argument is true.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Throws IndexOutOfBoundsException if the list passes an index past the end of items.
            val item = items[index]
            composer.startReplaceGroup(350529403)
            sourceInformation(
                composer,
                "CN(gatewayClient)*143@5537L224:GatewayClientsMainView.kt#qqhpxv"
            )
            sourceInformationMarkerStart(
                composer,
                1341605231,
                "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo"
            )
            val modifier: Modifier = Modifier
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            sourceInformationMarkerStart(
                composer,
                -1159599143,
                "CC(Layout)P(!1,2)80@3267L27,83@3433L360:Layout.kt#80mrfh"
            )
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer,
                -553112988,
                "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp"
            )
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in the slot table, so it is pushed to the node only on insert
            // or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
            sourceInformationMarkerStart(
                composer,
                217702632,
                "C144@5605L134,144@5570L169:GatewayClientsMainView.kt#qqhpxv"
            )
            sourceInformationMarkerStart(
                composer,
                1669591736,
                "CC(remember):GatewayClientsMainView.kt#9igjgp"
            )
            // Composer.Empty means nothing is stored yet, so the handler is built once and later
            // compositions get the same instance back.
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                // Opens the modal and selects the server in one call, setting the modal flag
                // before the selection.
                remembered = { server: GatewayServer ->
                    showAddHttpModal.value = true
                    selectedGatewayServer.value = server
                }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as (GatewayServer) -> Unit
            sourceInformationMarkerEnd(composer)
            // The card gets the remembered handler, so recomposing this entry does not give it a
            // new lambda.
            GatewayServerCard(item, onClick, composer, 48)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // A skipped entry keeps its previously emitted node and remembered handler unchanged.
            composer.skipToGroupEnd()
        }
    }
}
