-- Builds the C4.5 model of the table into the (re)created model table modelo.
CREATE OR REPLACE FUNCTION c45_algorithm(tabla text, clase text, modelo text)
RETURNS void AS $$
BEGIN
    EXECUTE format('DROP TABLE IF EXISTS %I', modelo);
    EXECUTE format('CREATE TABLE %I (nodo int, padre int, atributo varchar, valor varchar, clase varchar)', modelo);
    PERFORM transform(tabla, clase);
    PERFORM c45_tree(tabla, clase, modelo, 0, 'true', posiciones(tabla, clase));
END;
$$ LANGUAGE plpgsql;
