-- One rule per leaf of the model: the AND of the branches along its path from the root, as
-- trans_c45_mate (tipo 1: C4.5, Mate-Tree) or trans_sliq (tipo 2) write them, and its class.
CREATE OR REPLACE FUNCTION arm_rules(modelo text, tipo int)
RETURNS TABLE(condicion text, clase varchar) AS $$
DECLARE
    hoja record;
    nodo int;
    padre int;
BEGIN
    FOR hoja IN EXECUTE format('SELECT DISTINCT nodo, padre, clase FROM %I WHERE clase <> ''-1'' ORDER BY nodo', modelo) LOOP
        condicion := NULL;
        nodo := hoja.nodo;
        padre := hoja.padre;
        LOOP
            condicion := CASE WHEN tipo = 1 THEN trans_c45_mate(modelo, nodo) ELSE trans_sliq(modelo, nodo) END
                         || coalesce(' AND ' || condicion, '');
            EXIT WHEN padre = 0;
            nodo := padre;
            EXECUTE format('SELECT padre FROM %I WHERE nodo = $1 LIMIT 1', modelo) INTO padre USING nodo;
        END LOOP;
        clase := hoja.clase;
        RETURN NEXT;
    END LOOP;
END;
$$ LANGUAGE plpgsql;
