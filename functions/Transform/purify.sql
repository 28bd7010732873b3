-- Deletes the rows of the table that have a NULL in any column.
CREATE OR REPLACE FUNCTION purify(tabla text)
RETURNS void AS $$
BEGIN
    EXECUTE format('DELETE FROM %I t WHERE NOT (t IS NOT NULL)', tabla);
END;
$$ LANGUAGE plpgsql;
