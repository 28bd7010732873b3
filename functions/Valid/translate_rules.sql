-- The rules of the model, a line each: SI <condition> ENTONCES <clase> = <class>.
CREATE OR REPLACE FUNCTION translate_rules(modelo text, tipo int, clase text)
RETURNS text AS $$
BEGIN
    RETURN (SELECT string_agg('SI ' || translate_inte(r.condicion) || ' ENTONCES ' || translate_rules.clase || ' = ' || r.clase, E'\n')
            FROM arm_rules(modelo, tipo) r);
END;
$$ LANGUAGE plpgsql;
