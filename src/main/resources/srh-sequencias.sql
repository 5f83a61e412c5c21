-- Sequences that native SQL in the program calls (the entity mappings can't declare them).
CREATE SEQUENCE IF NOT EXISTS SEQ_SRH_VALORLANCADO_IDAGRUPO;
CREATE SEQUENCE IF NOT EXISTS SRH_MOVVERBAALT_IDAGRUPADOR;
-- The kinds of person of the shared registry, by the codes of TpPessoaType (1 natural, 2 legal):
-- every person saved here refers to one of them.
INSERT INTO TIPOPESSOA (CODTIPOPESSOA) VALUES (1), (2) ON CONFLICT DO NOTHING;
-- The eSocial service's returns (XML) kept with the periodic events: databases whose tables were
-- made before these columns were mapped as TEXT have them as VARCHAR(255), which Hibernate's update
-- does not widen (on TEXT columns this changes nothing).
ALTER TABLE SRH_ESOCIALPERIODICO ALTER COLUMN RETORNO TYPE TEXT;
ALTER TABLE SRH_ESOCIALREABERTURAFECHAMENTO ALTER COLUMN RETORNO TYPE TEXT;
