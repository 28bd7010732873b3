-- The branch of a SLIQ node as SQL: the OR of its rows, e.g. (a = 'x' OR a = 'y').
CREATE OR REPLACE FUNCTION trans_sliq(modelo text, nodo int)
RETURNS text AS $$
DECLARE
    r record;
    condicion text;
BEGIN
    FOR r IN EXECUTE format('SELECT atributo, com, valor FROM %I WHERE nodo = $1', modelo) USING nodo LOOP
        condicion := coalesce(condicion || ' OR ', '') || format('%I %s %L', r.atributo, r.com, r.valor);
    END LOOP;
    RETURN '(' || condicion || ')';
END;
$$ LANGUAGE plpgsql;
