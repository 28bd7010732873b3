-- Grows the C4.5 tree of modelo below node padre (0 = root) over the rows where condicion holds,
-- choosing among atributos by gain ratio. Each child is a branch "atributo = valor" for a value
-- of kdd_values present under condicion. The node is a leaf when it holds one class, no attribute
-- is left or the best gain is not above 0; its class is the majority one.
CREATE OR REPLACE FUNCTION c45_tree(tabla text, clase text, modelo text, padre int, condicion text, atributos text[])
RETURNS void AS $$
DECLARE
    mayoria varchar;
    clases bigint;
    atributo text;
    ganancia float8;
    mejor text;
    mejor_ganancia float8 := 0;
    valor varchar;
    hijo text;
    nodo int;
BEGIN
    SELECT f.valor, count(*) OVER () INTO mayoria, clases FROM filter(tabla, condicion, clase) f LIMIT 1;
    IF clases > 1 THEN
        FOREACH atributo IN ARRAY atributos LOOP
            ganancia := c45_gain(tabla, condicion, atributo, clase);
            IF ganancia > mejor_ganancia THEN
                mejor := atributo;
                mejor_ganancia := ganancia;
            END IF;
        END LOOP;
    END IF;
    IF mejor IS NULL THEN
        IF padre = 0 THEN
            EXECUTE format('INSERT INTO %I VALUES (1, 0, $1, $2, $2)', modelo) USING clase, mayoria;
        ELSE
            EXECUTE format('UPDATE %I SET clase = $1 WHERE nodo = $2', modelo) USING mayoria, padre;
        END IF;
        RETURN;
    END IF;
    FOR valor IN SELECT v.valor FROM kdd_values v WHERE v.atributo = mejor ORDER BY 1 LOOP
        hijo := condicion || format(' AND %I = %L', mejor, valor);
        CONTINUE WHEN NOT EXISTS (SELECT 1 FROM filter(tabla, hijo, clase));
        EXECUTE format('INSERT INTO %I SELECT coalesce(max(nodo), 0) + 1, $1, $2, $3, ''-1'' FROM %I RETURNING nodo',
                       modelo, modelo) INTO nodo USING padre, mejor, valor;
        PERFORM c45_tree(tabla, clase, modelo, nodo, hijo, array_remove(atributos, mejor));
    END LOOP;
END;
$$ LANGUAGE plpgsql;
