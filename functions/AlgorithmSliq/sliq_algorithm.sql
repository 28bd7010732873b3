-- Builds the SLIQ model of the table into the (re)created model table modelo.
CREATE OR REPLACE FUNCTION sliq_algorithm(tabla text, clase text, modelo text)
RETURNS void AS $$
BEGIN
    EXECUTE format('DROP TABLE IF EXISTS %I', modelo);
    EXECUTE format('CREATE TABLE %I (nodo int, padre int, atributo varchar, valor varchar, clase varchar, com varchar)', modelo);
    PERFORM sliq_tree(tabla, clase, modelo, 0, 'true');
END;
$$ LANGUAGE plpgsql;
