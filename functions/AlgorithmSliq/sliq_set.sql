-- The distinct values of the attribute among the rows where condicion holds, sorted.
CREATE OR REPLACE FUNCTION sliq_set(tabla text, condicion text, atributo text)
RETURNS text[] AS $$
DECLARE
    valores text[];
BEGIN
    EXECUTE format('SELECT array(SELECT DISTINCT %I::text FROM %I WHERE %s ORDER BY 1)', atributo, tabla, condicion)
        INTO valores;
    RETURN valores;
END;
$$ LANGUAGE plpgsql;
