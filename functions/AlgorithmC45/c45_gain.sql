-- Gain ratio of splitting the rows where condicion holds by atributo: information gain over split
-- information, 0 when the split information is 0.
CREATE OR REPLACE FUNCTION c45_gain(tabla text, condicion text, atributo text, clase text)
RETURNS float8 AS $$
DECLARE
    r record;
    total float8;
    ganancia float8 := c45_entro(tabla, condicion, clase);
    division float8 := 0;
BEGIN
    EXECUTE format('SELECT count(*) FROM %I WHERE %s', tabla, condicion) INTO total;
    FOR r IN EXECUTE format('SELECT %I::varchar AS valor, count(*) AS n FROM %I WHERE %s GROUP BY 1',
                            atributo, tabla, condicion) LOOP
        ganancia := ganancia - r.n / total
            * c45_entro(tabla, condicion || format(' AND %I = %L', atributo, r.valor), clase);
        division := division - r.n / total * ln(r.n / total) / ln(2);
    END LOOP;
    IF division = 0 THEN
        RETURN 0;
    END IF;
    RETURN ganancia / division;
END;
$$ LANGUAGE plpgsql;
