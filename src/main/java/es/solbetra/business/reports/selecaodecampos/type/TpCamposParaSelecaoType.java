/*
 * Defines a fixed catalogue of 113 selectable fields. Each constant pairs a readable Portuguese
 * label, a camel-case key string and a TpClassificacaoDadosParaSelecaoType value, which is
 * PESSOA_FISICA or PESSOA_PUBLICA for every constant declared. Callers read these three values
 * through the getters. getPorOrdinal turns an integer position back into its constant by scanning
 * values() in declaration order. Nothing changes after class initialisation, so the one ordering
 * rule is that getPorOrdinal depends entirely on where each constant is declared.
 */
package es.solbetra.business.reports.selecaodecampos.type;

/**
 * Declaration order matters here because ordinal() is each constant's zero-based position:
 * MATRICULA is 0, NOME is 1 and CBO_ESTAGIARIO_ESOCIAL is 112, and getPorOrdinal resolves integers
 * by that position. Inserting a constant in the middle or reordering the list shifts every later
 * ordinal, so an integer resolved before the change would return a different field afterwards.
 * Appending just before the final semicolon keeps the existing ordinals unchanged.
 */
public enum TpCamposParaSelecaoType
{
  /**
   * The arguments are, in order, the label, the key and the classification. As the first constant,
   * this entry fixes ordinal 0.
   */
  MATRICULA("Matrícula", "matricula", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  NOME("Nome", "nome", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  CPF("CPF", "cpf", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  RG_NUMERO("RG número", "rg", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  RG_DATA_EMISSAO("RG Data Emissão", "rgDataEmissao", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  RG_ORGAO_EMISSOR("RG Órgão emissor", "rgOrgaoEmissor", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA), 
  RG("RG uf", "rgUf", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  TITULO_ELEITOR("Título Eleitor nr/dg", "tituloEleitor", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA), 
  TITULO_ELEITOR_ZONA_SESSAO("Título Eleitor zona/sessão", "tituloEleitorZonaSessao", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  DATA_NASCIMENTO("Data de Nascimento", "dataNascimento", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  NATURALIDADE("Naturalidade", "naturalidade", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),  
  SEXO("Sexo", "sexo", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  FORMACAO("Formação", "formacao", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA), 
  ESTADO_CIVIL("Estado Civil", "estadoCivil", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  DATA_CASAMENTO("Data casamento", "dataCasamento", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  RACA("Raça", "raca", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  DEFICIENCIA("Deficiência", "dificiencia", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  ENDERECO("Endereço", "endereco", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  TELEFONE("Telefone", "telefone", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  CELULAR("Celular", "celular", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  E_MAIL("E-mail", "email", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  /**
   * Classification is set per constant, not by position. These two PESSOA_PUBLICA entries sit
   * between PESSOA_FISICA ones, so code that needs one group has to filter on getClassificacao
   * rather than rely on a contiguous ordinal range.
   */
  TIPO_PESSOA_PUBLICA("Tipo Pessoa Pública", "tipoPessoaPublica", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_PREVIDENCIA("Tipo Previdência", "tipoPrevidencia", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  PIS_PASEP_CI("PIS/PASEP/CI", "pisPasepCi", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  CTPS("CTPS", "ctps", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  CONSELHO_DE_CLASSE("Conselho de classe", "conselhoDeClasse", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  CONSELHO_DE_CLASSE_NUMERO("Conselho de classe nr registro", "conselhoDeClasseNumero", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  CNH("CNH", "cnh", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA), 
  DATA_NOMEACAO("Data Nomeação", "dataNomeacao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  DATA_EXERCICIO_POSSE("Data de Exercício/Posse", "dataExercicioPosse", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  DATA_EFETIVACAO("Data Efetivação", "dataEfetivacao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  INVESTIDURA("Investidura", "investidura", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_VINCULO_EMPREGATICIO("Tipo Vínculo Empregatício", "tipoVinculoEmpregaticio", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  CATEGORIA_TRABALHADOR("Categoria Trabalhador", "categoriaTrabalhador", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  CARGA_HORARIA_MATRICULA("Carga Horária (Matrícula)", "cargaHoraria", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  ESCALA_TRABALHO("Escala Trabalho", "escalaTrabalho", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_ADICIONAL_TEMPO_SERVICO("Tipo Adicional Tempo Serviço", "tipoAdicionalTempoServico", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  CODIGO_CARGO("Código do Cargo", "codigoCargo", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  CARGO("Cargo", "cargo", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  CBO("CBO", "cbo", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  CBO_CARGO("CBO Cargo", "cboCargo", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  COD_ORGAO("Código Orgão", "codOrgao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  ORGAO("Orgão", "orgao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  COD_UNIDADE("Código Unidade", "codUnidade", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  UNIDADE("Unidade", "unidade", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  COD_LOCAL("Código Local", "codLocal", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  LOCAL("Local", "local", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  LOCAL_SECUNDARIO("Local Secundário", "localSecundario", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  PAGAMENTO_ESPECIE("Pagamento espécie", "pagamentoEspecie", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  PAGAMENTO_BANCO("Pagamento banco", "pagamentoBanco", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  PAGAMENTO_AGENCIA("Pagamento agência", "pagamentoAgencia", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  PAGAMENTO_CONTA("Pagamento conta", "pagamentoConta", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA), 
  CODIGO_TABELA_NIVEL_SALARIAL("Código Tabela Nível Salarial", "codigoTabelaNivelSalarial", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  /**
   * The key need not echo the constant name: CODIGO_NIVEL_SALARIAL carries the key
   * numeroNivelSalarial. Anything matching on the key string therefore has to read getNomeDoCampo
   * instead of deriving it from name().
   */
  CODIGO_NIVEL_SALARIAL("Código Nível Salarial", "numeroNivelSalarial", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  VALOR_NIVEL_SALARIAL("Valor Nível Salarial", "valorNivelSalarial", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  DATA_RESCISAO("Data Rescisão", "dataRescisao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  DATA_TERMINO_APOSENTADORIA("Data Término Aposentadoria", "dataTerminoAposentadoria", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  DATA_TERMINO_PENSAO("Data Término Pensão", "dataTerminoPensao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  /**
   * NOME_PAI and NOME_MAE return to PESSOA_FISICA after a long PESSOA_PUBLICA run. This is another
   * case where grouping comes from the classification argument alone.
   */
  NOME_PAI("Nome Pai", "nomePai", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  NOME_MAE("Nome Mãe", "nomeMae", TpClassificacaoDadosParaSelecaoType.PESSOA_FISICA),
  CEDIDO_RECEBIDO("Cedido/Recebido", "cedidoRecebido", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TERMINO_CONTRATO("Término de contrato", "terminoContrato", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  PROJETO_ATIVIDADE("Projeto/Atividade", "projetoAtividade", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  FONTE_RECURSO("Fonte Recurso", "fonteRecurso", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  HORARIO_DA_PRIMEIRA_JORNADA("Horário da Primeira Jornada", "horarioDaPrimeiraJornada", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TOTAL_DE_VANTAGENS_DO_CALCULO_MENSAL_HOMOLOGADO("Total de vantagens do calculo mensal homologado", "totalDeVantagensDoCalculoMensalHomologado", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TOTAL_DE_DESCONTOS_DO_CALCULO_MENSAL_HOMOLOGADO("Total de descontos do calculo mensal homologado", "totalDeDescontosDoCalculoMensalHomologado", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TOTAL_LIQUIDO_DO_CALCULO_MENSAL_HOMOLOGADO("Total líquido de vantagens do calculo mensal homologado", "totalLiquidoDoCalculoMensalHomologado", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  BASE_MARGEM_CONSIGNAVEL("Valor base da margem consignável", "valorBaseConsignavel", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  VALOR_TOTAL_MARGEM_CONSIGNAVEL("Valor total margem consignável", "valorTotalMargemConsignavel", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  VALOR_UTILIZADO_MARGEM_CONSIGNAVEL("Valor utilizado margem consignável", "valorUtilizadoConsignavel", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  VALOR_DISPONIVEL_MARGEM_CONSIGNAVEL("Valor disponível margem consignável", "valorDisponivelConsignavel", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_BENEFICIO_APOSENTADO("Tipo do Benefício (Aposentado)", "tipoBeneficioAposentado", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  POPULACAO_COBERTA_ATUARIAL_APOSENTADO("População Coberta Atuarial (Aposentado)", "populacaoCobertaAtuarialAposentado", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_BENEFICIO_ATUARIAL_APOSENTADO("Tipo do Benefício Atuarial (Aposentado)", "tipoBeneficioAtuarialAposentado", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_MOTIVO_RESCISAO("Tipo motivo rescisão", "tipoMotivoRescisao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  MOTIVO_RESCISAO_TRCT("Motivo rescisão TRCT", "motivoRescisaoTRCT", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  MOTIVO_RESCISAO_RAIS("Motivo rescisão Rais", "motivoRescisaoRais", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_MOTIVO_TERMINO_APOSENTADORIA("Tipo motivo término aposentadoria", "tipoMotivoTerminoAposentadoria", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_MOTIVO_TERMINO_PENSAO("Tipo motivo término pensão", "tipoMotivoTerminoPensao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  GRUPO_AVALIACAO("Grupo de Avaliação", "grupoAvaliacao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  GRUPO_PAGAMENTO("Grupo de Pagamento", "grupoPagamento", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA), 
  GRUPO_PESSOAPUBLICA("Grupo de Pessoa Pública", "grupoPessoaPublica", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA), 
  GRUPO_REAJUSTE("Grupo de reajuste", "grupoReajusteSalarial", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA), 
  DATA_INICIO_MOLESTIA("Data início Moléstia Grave", "dataInicioMolestiaGrave", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA), 
  DATA_FIM_MOLESTIA("Data fim Moléstia Grave", "dataFimMolestiaGrave", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA), 
  MATRICULA_ORIGINADOR_PENSAO("Matrícula do Originador de Pensão (Pensionista)", "matriculaOriginadorPensao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA), 
  NOME_ORIGINADOR_PENSAO("Nome do Originador de Pensão (Pensionista)", "nomeOriginadorPensao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA), 
  CPF_ORIGINADOR_PENSAO("CPF do Originador de Pensão (Pensionista)", "cpfOriginadorPensao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  DATA_INGRESSO_SERVICO_PUBLICO("Data de ingresso no serviço público", "dataIngressoServicoPublico", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  /**
   * These four time fields use keys starting with qtdeDias rather than the Tempo wording of their
   * labels. For example, TEMPO_SERVICO_RGPS maps to qtdeDiasRGPS, so label and key cannot be
   * derived from each other.
   */
  TEMPO_SERVICO_RGPS("Tempo de serviço RGPS", "qtdeDiasRGPS", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TEMPO_SERVICO_RPPS("Tempo de serviço RPPS", "qtdeDiasRPPS", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TEMPO_APOSENTADORIA("Tempo aposentadoria", "qtdeDiasAposentadoria", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TEMPO_ATS("Tempo ATS", "qtdeDiasATS", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  EDITAL_CONCURSO("Edital Concurso", "editalConcurso", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  OCORRENCIA_AGENTE_NOCIVO("Ocorrência agente nocivo", "ocorrenciaAgenteNocivo", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  /**
   * From here on, the labels carry an [eSocial] prefix inside the string itself. That prefix is
   * part of descricao, so anything comparing or sorting labels sees it as ordinary text.
   */
  CATEGORIA_TRABALHADOR_ESOCIAL("[eSocial] Categoria Trabalhador", "categoriaTrabalhadorTabela1", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  REGIME_TRABALHISTA_ESOCIAL("[eSocial] Regime Trabalhista", "tpEsocialRegimeTrabalhista", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_CONTRATO_TRABALHO_ESOCIAL("[eSocial] Tipo Contrato de Trabalho", "tpEsocialContratoTrabalho", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  CLAUSULA_ASSECURATORIA_ESOCIAL("[eSocial] Cláusula Assecuratória", "tpEsocialClausulaAssecuratoria", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  INDICACAO_CONTRATACAO_ESOCIAL("[eSocial] Indicação da Contratação", "indicacaoContratacao", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
 
  /**
   * The blank line above does not affect ordinals. REGIME_JORNADA_ESOCIAL directly follows
   * INDICACAO_CONTRATACAO_ESOCIAL, at positions 101 and 100 respectively.
   */
  REGIME_JORNADA_ESOCIAL("[eSocial] Regime Jornada", "tpEsocialRegimeJornada", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  DATA_OPCAO_FGTS_ESOCIAL("[eSocial] Data opção FGTS", "dtOpcaoFGTS", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  SITUACAO_BENEFICIO_ESOCIAL("[eSocial] Situação do Benefício", "situacaoBeneficio", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_BENEFICIO_ESOCIAL("[eSocial] Tipo de Benefício", "tipoBeneficio", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  SITUACAO_ORIGEM_ESOCIAL("[eSocial] Situação Origem", "descricaoTipoBeneficiario", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  INDICADOR_DETERMINACAO_JUDICIAL_ESOCIAL("[eSocial] Indicador Determinação Judicial", "indicadorDeterminacaoJudicial", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  TIPO_PENSAO_MORTE_ESOCIAL("[eSocial] Tipo de Pensão por Morte", "esocialTipoPensaoMorte", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  NATUREZA_ESTAGIO_ESOCIAL("[eSocial] Natureza do Estágio", "tpEsocialNaturezaEstagio", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  NIVEL_ESTAGIARIO_ESOCIAL("[eSocial] Nível do Estágio", "tpEsocialNivelEstagio", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  CNPJ_INSTITUIÇÃO_ENSINO_ESOCIAL("[eSocial] CNPJ da instituição de ensino", "codPessoaJuridicaInstEnsino", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  MATRICULA_NRBENEFICIO_ESOCIAL("[eSocial] Matrícula/Nr. Benefício", "matriculaEsocial", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA),
  /**
   * The semicolon ends the constant list. As the last entry, this constant has ordinal 112, the
   * highest value getPorOrdinal can resolve.
   */
  CBO_ESTAGIARIO_ESOCIAL("[eSocial][Estagiário] CBO", "nrOcupacaoEstagiario", TpClassificacaoDadosParaSelecaoType.PESSOA_PUBLICA);

  /**
   * All three fields are final and assigned once in the constructor, so each constant's label, key
   * and classification stay fixed for as long as the class is loaded.
   */
  private final String descricao;
  private final String nomeDoCampo;
  private final TpClassificacaoDadosParaSelecaoType classificacao;

  /**
   * Enum constructors run once per constant during class initialisation, in declaration order.
   * This one stores the three arguments exactly as given, without checking them.
   */
  TpCamposParaSelecaoType(final String descricao, final String nomeDoCampo, final TpClassificacaoDadosParaSelecaoType classificacao)
  {
    this.descricao = descricao;
    this.nomeDoCampo = nomeDoCampo;
    this.classificacao = classificacao;
  }

  /**
   * Resolves a position back to its constant by a linear scan of values(), which returns a fresh
   * array copy on each call. Each lookup therefore costs up to 113 comparisons. For example,
   * getPorOrdinal(2) skips MATRICULA and NOME and returns CPF.
   */
  public static TpCamposParaSelecaoType getPorOrdinal(final Integer ordinal)
  {
    for (TpCamposParaSelecaoType campo : TpCamposParaSelecaoType.values())
    {
      // ordinal() returns an int that is boxed to Integer here. Integer.equals then compares
      // numeric values rather than object references, so any Integer holding the same number
      // matches.
      if(ordinal.equals(campo.ordinal())) return campo;
    }
    // This line is reached only when no position matches, which happens for any negative value or
    // any value of 113 or more. For example, getPorOrdinal(113) throws IllegalArgumentException
    // with 113 included in the message.
    throw new IllegalArgumentException("Ordinal " + ordinal + " não encontrado em TpCamposParaSelecaoType");
  }

  /**
   * Returns the readable label given as the first constructor argument, such as "Matrícula" for
   * MATRICULA.
   */
  public String getDescricao()
  {
    return this.descricao;
  }

  /**
   * Returns the camel-case key given as the second constructor argument, such as "dataNascimento"
   * for DATA_NASCIMENTO.
   */
  public String getNomeDoCampo()
  {
    return this.nomeDoCampo;
  }

  /**
   * Returns the classification given as the third constructor argument. Every constant declared
   * here passes PESSOA_FISICA or PESSOA_PUBLICA, so the result is one of those two values.
   */
  public TpClassificacaoDadosParaSelecaoType getClassificacao()
  {
    return classificacao;
  }
}
