package unnamed;

public final class RecordRepository 
{
    public final fr0 queryRunner;

    public final bi4 database;

    public RecordRepository(bi4 database)
    {
        this.database = database;
        this.queryRunner = new fr0((byte) 5);
    }

    /**
     * Runs a read query for the given string and returns its Long result.
     */
    public final Long findIdByName(String name) 
    {
        oz query = new oz(name, (byte) 10);
        // Flags are true, false here and false, true in saveRecord; keep each pair with its read
        // or write use.
        return (Long) mw4.J(database, true, false, query);
    }

    /**
     * Runs a write transaction for the given record.
     */
    public final void saveRecord(j24 record) 
    {
        w13 insert = new w13(this, record, (byte) 17);
        mw4.J(database, false, true, insert);
    }
}
