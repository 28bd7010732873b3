-- Grows the Mate-Tree of modelo below node padre over the rows where condicion holds, as
-- c45_tree does, but choosing by the information gain of the counts mateby takes in one pass.
-- A node is also a leaf when its majority class reaches the share confianza.
CREATE OR REPLACE FUNCTION mate_tree(tabla text, clase text, modelo text, padre int, condicion text, atributos text[], confianza float8)
RETURNS void AS $$
DECLARE
    mayoria varchar;
    cuenta float8;
    total float8;
    atributo text;
    ganancia float8;
    mejor text;
    mejor_ganancia float8 := 0;
    valores varchar[];
    valor varchar;
    nodo int;
BEGIN
    SELECT f.valor, f.n, sum(f.n) OVER () INTO mayoria, cuenta, total FROM filter(tabla, condicion, clase) f LIMIT 1;
    IF cuenta / total < confianza AND cardinality(atributos) > 0 THEN
        PERFORM mateby(tabla, condicion, atributos, clase);
        FOREACH atributo IN ARRAY atributos LOOP
            ganancia := mate_gain(atributo);
            IF ganancia > mejor_ganancia THEN
                mejor := atributo;
                mejor_ganancia := ganancia;
            END IF;
        END LOOP;
        -- taken now: the children refill pg_kdd_tmp
        valores := array(SELECT v.valor FROM kdd_values v
                         WHERE v.atributo = mejor
                           AND EXISTS (SELECT 1 FROM pg_kdd_tmp t WHERE t.atributo = mejor AND t.valor = v.valor)
                         ORDER BY 1);
    END IF;
    IF mejor IS NULL THEN
        IF padre = 0 THEN
            EXECUTE format('INSERT INTO %I VALUES (1, 0, $1, $2, $2)', modelo) USING clase, mayoria;
        ELSE
            EXECUTE format('UPDATE %I SET clase = $1 WHERE nodo = $2', modelo) USING mayoria, padre;
        END IF;
        RETURN;
    END IF;
    FOREACH valor IN ARRAY valores LOOP
        EXECUTE format('INSERT INTO %I SELECT coalesce(max(nodo), 0) + 1, $1, $2, $3, ''-1'' FROM %I RETURNING nodo',
                       modelo, modelo) INTO nodo USING padre, mejor, valor;
        PERFORM mate_tree(tabla, clase, modelo, nodo, condicion || format(' AND %I = %L', mejor, valor),
                          array_remove(atributos, mejor), confianza);
    END LOOP;
END;
$$ LANGUAGE plpgsql;
