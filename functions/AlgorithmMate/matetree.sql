-- Builds the Mate-Tree model of the table into the (re)created model table modelo; confianza is
-- the majority share at which a node stops growing.
CREATE OR REPLACE FUNCTION matetree(tabla text, clase text, modelo text, confianza float8)
RETURNS void AS $$
BEGIN
    EXECUTE format('DROP TABLE IF EXISTS %I', modelo);
    EXECUTE format('CREATE TABLE %I (nodo int, padre int, atributo varchar, valor varchar, clase varchar)', modelo);
    PERFORM transform(tabla, clase);
    PERFORM mate_tree(tabla, clase, modelo, 0, 'true', posiciones(tabla, clase), confianza);
END;
$$ LANGUAGE plpgsql;
