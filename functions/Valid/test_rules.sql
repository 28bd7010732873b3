-- Rows of the table that the C4.5 or Mate-Tree model classifies right.
CREATE OR REPLACE FUNCTION test_rules(modelo text, tabla text, clase text)
RETURNS bigint AS $$
BEGIN
    RETURN (SELECT coalesce(sum(interprete(tabla, r.condicion, test_rules.clase, r.clase)), 0)
            FROM arm_rules(modelo, 1) r);
END;
$$ LANGUAGE plpgsql;
