-- Rows of the table where condicion holds and the class is valor.
CREATE OR REPLACE FUNCTION interprete(tabla text, condicion text, clase text, valor text)
RETURNS bigint AS $$
DECLARE
    n bigint;
BEGIN
    EXECUTE format('SELECT count(*) FROM %I WHERE (%s) AND %I = $1', tabla, condicion, clase) INTO n USING valor;
    RETURN n;
END;
$$ LANGUAGE plpgsql;
