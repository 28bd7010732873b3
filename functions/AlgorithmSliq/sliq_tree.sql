-- Grows the SLIQ tree of modelo below node padre over the rows where condicion holds. Over every
-- attribute with two values or more, it takes the cut of its values in two with the lowest gini;
-- each side is a child with one row "atributo = valor" per value, sharing nodo and clase. A node
-- is a leaf when it holds one class or no cut is left; its class is the majority one.
CREATE OR REPLACE FUNCTION sliq_tree(tabla text, clase text, modelo text, padre int, condicion text)
RETURNS void AS $$
DECLARE
    mayoria varchar;
    clases bigint;
    atributo text;
    valores text[];
    subconjunto text[];
    gini float8;
    mejor text;
    mejor_gini float8;
    lados text[];
    nodo int;
BEGIN
    SELECT f.valor, count(*) OVER () INTO mayoria, clases FROM filter(tabla, condicion, clase) f LIMIT 1;
    IF clases > 1 THEN
        FOREACH atributo IN ARRAY posiciones(tabla, clase) LOOP
            valores := sliq_set(tabla, condicion, atributo);
            FOR subconjunto IN SELECT * FROM sliq_combinar(valores) LOOP
                gini := sliq_gini(tabla, condicion, atributo, subconjunto, clase);
                IF mejor_gini IS NULL OR gini < mejor_gini THEN
                    mejor := atributo;
                    mejor_gini := gini;
                    -- both sides, as array literals
                    lados := ARRAY[subconjunto::text,
                                   array(SELECT v FROM unnest(valores) v WHERE v <> ALL (subconjunto))::text];
                END IF;
            END LOOP;
        END LOOP;
    END IF;
    IF mejor IS NULL THEN
        IF padre = 0 THEN
            EXECUTE format('INSERT INTO %I VALUES (1, 0, $1, $2, $2, ''='')', modelo) USING clase, mayoria;
        ELSE
            EXECUTE format('UPDATE %I SET clase = $1 WHERE nodo = $2', modelo) USING mayoria, padre;
        END IF;
        RETURN;
    END IF;
    FOR i IN 1 .. 2 LOOP
        EXECUTE format('SELECT coalesce(max(nodo), 0) + 1 FROM %I', modelo) INTO nodo;
        EXECUTE format('INSERT INTO %I SELECT $1, $2, $3, v, ''-1'', ''='' FROM unnest($4::text[]) v', modelo)
            USING nodo, padre, mejor, lados[i];
        PERFORM sliq_tree(tabla, clase, modelo, nodo, condicion || ' AND ' || trans_sliq(modelo, nodo));
    END LOOP;
END;
$$ LANGUAGE plpgsql;
