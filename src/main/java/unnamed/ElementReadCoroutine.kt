/*
 * Peeks the lexer's next token to choose how to read a tree element: 1 and 0 read a value with
 * true or false, 6 an object, 8 an array; anything else fails.
 */
package unnamed

class ElementReadCoroutine(private val source: ReadContext) {

    suspend fun read(value: RecursiveScope): TreeElement {
        val lexer = source.payload as TokenLexer
        return when (lexer.peekToken()) {
            1.toByte() -> source.readValue(true)
            0.toByte() -> source.readValue(false)
            6.toByte() -> source.readObject(value)
            8.toByte() -> source.readArray()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
