-- Every non-empty proper subset of the values that holds the first one: each way of cutting the
-- values in two, once.
CREATE OR REPLACE FUNCTION sliq_combinar(valores text[])
RETURNS SETOF text[] AS $$
DECLARE
    n int := cardinality(valores);
BEGIN
    -- bit i - 2 of mascara says whether valores[i] joins the first value
    FOR mascara IN 0 .. (1 << (n - 1)) - 2 LOOP
        RETURN NEXT valores[1:1] || array(SELECT valores[i] FROM generate_series(2, n) i
                                          WHERE mascara & (1 << (i - 2)) <> 0 ORDER BY i);
    END LOOP;
END;
$$ LANGUAGE plpgsql;
