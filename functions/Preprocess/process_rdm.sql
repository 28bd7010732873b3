-- Keeps n rows of the table chosen at random.
CREATE OR REPLACE FUNCTION process_rdm(tabla text, n int)
RETURNS void AS $$
BEGIN
    EXECUTE format('DELETE FROM %I WHERE ctid NOT IN (SELECT ctid FROM %I ORDER BY random() LIMIT $1)', tabla, tabla)
        USING n;
END;
$$ LANGUAGE plpgsql;
