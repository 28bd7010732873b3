-- Drops the attribute from the table.
CREATE OR REPLACE FUNCTION process_del(tabla text, atributo text)
RETURNS void AS $$
BEGIN
    EXECUTE format('ALTER TABLE %I DROP COLUMN %I', tabla, atributo);
END;
$$ LANGUAGE plpgsql;
