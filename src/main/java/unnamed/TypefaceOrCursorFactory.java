/*
 * Creates either a typeface or a database cursor, chosen by mode. Mode 0 asks the owner's font
 * resolver to load a font and returns the loaded typeface on success. On any other result it
 * records that result as the newest node of the owner's history and returns that node's typeface.
 * Any other mode binds the query to the owner and returns a new cursor over it.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.Objects;

public final class TypefaceOrCursorFactory implements ResourceFactory {
	public final Object owner;
	public final byte mode;

	public TypefaceOrCursorFactory(Object owner, byte mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public Object create(Object p1, Object p2, Object p3, Object p4) {
		return switch (mode){
			case 0 -> {
				var loader = (FontLoader)owner;
				FontFamilyRequest request = (FontFamilyRequest)p1;
				FontWeightSpec weight = (FontWeightSpec)p2;
				FontStyleSpec fontStyle = (FontStyleSpec)p3;
				FontSynthesisSpec synthesis = (FontSynthesisSpec)p4;
				ResolveResult result = ((FontResolver)loader.resolver).load(request, weight, fontStyle.value, synthesis.value);
				if (result instanceof LoadSuccess){
					yield (Typeface)((LoadSuccess) result).value;
				} else {
					var history = new ResolvedTypefaceNode(result, loader.history);
					loader.history = history;
					yield (Typeface)(history.typeface);
				}
			}
			default -> {
				var binder = (QueryBinder)owner;
				var database = (SQLiteDatabase)p1;
				var driver = (SQLiteCursorDriver)p2;
				var editTable = (String)p3;
				var sqLiteQuery = (SQLiteQuery)p4;
				// Binding happens before the cursor exists; a null query throws
				// NullPointerException here.
				binder.bindTo(new QueryWrapper(Objects.requireNonNull(sqLiteQuery), (byte)0));
				yield new SQLiteCursor(driver, editTable, sqLiteQuery);
			}
		};
	}
}
