-- Rows of the table that the SLIQ model classifies right.
CREATE OR REPLACE FUNCTION test_sliq(modelo text, tabla text, clase text)
RETURNS bigint AS $$
BEGIN
    RETURN (SELECT coalesce(sum(interprete(tabla, r.condicion, test_sliq.clase, r.clase)), 0)
            FROM arm_rules(modelo, 2) r);
END;
$$ LANGUAGE plpgsql;
