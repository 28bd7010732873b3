-- Keeps the rows where "atributo operador valor" holds, the value compared in the column's type,
-- and deletes the others.
CREATE OR REPLACE FUNCTION process_fcd(tabla text, atributo text, operador text, valor text)
RETURNS void AS $$
BEGIN
    IF operador NOT IN ('=', '<>', '<', '>', '<=', '>=') THEN
        RAISE EXCEPTION 'Operador no valido: %', operador;
    END IF;
    EXECUTE format('DELETE FROM %I WHERE (%I %s %L) IS NOT TRUE', tabla, atributo, operador, valor);
END;
$$ LANGUAGE plpgsql;
