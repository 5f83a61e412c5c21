/*
 * Defines a closed set of parameter kinds, each paired with a short string key that getNome
 * exposes, so other code can refer to a parameter either as a type-checked constant or by that
 * key. Every constant is built through the single constructor, which stores its key in a final
 * field while the enum class initializes. After that the keys never change and can be read from
 * any thread. Each key is its constant's name written in mixed case, which gives a
 * case-insensitive route from a key back to its constant. The declaration order fixes ordinal()
 * and the order in which values() returns the constants.
 */
package es.solbetra.business.calculo.function.util;

/**
 * Enum.valueOf matches the constant name exactly, so valueOf("idadeLimite") throws
 * IllegalArgumentException. Because each key equals its constant name when case is ignored,
 * valueOf(key.toUpperCase(Locale.ROOT)) returns IDADELIMITE. A locale-sensitive toUpperCase could
 * turn the lower-case i into a dotted capital under a Turkish locale, and the lookup would then
 * fail. Scanning values() and comparing getNome() with equals is the exact-case alternative, and
 * it rejects a key typed in the wrong case.
 */
public enum TpParamFuncaoCalculoType {

	/**
	 * Each entry passes its key first and a longer display label second, and every key is a
	 * non-empty ASCII literal. Several keys start with a lower-case letter, such as nrVerba,
	 * idadeLimite, codTipoAdicionalNoturno, diasSemVencimentoPagosPelaEntidae and
	 * codAgrupadorIrrf, and ValorProPorcionalAPartirDe capitalises the P of Porcional, so any
	 * case-sensitive comparison needs the exact spelling. Constant names are distinct and each key
	 * differs from its name only in case, so no two keys collide, even ignoring case, and a new
	 * constant should keep that pattern. Inserting or removing an entry anywhere but the end
	 * shifts the ordinal of every later constant; for example, CODCONVENIO is last, so its ordinal
	 * is values().length - 1.
	 */
	TIPOREMUNERACAOBASICA("TipoRemuneracaoBasica", "Tipo Remuneração Básica"), TIPODIASFERIAS("TipoDiasFerias",
			"Tipo Dias Férias"), CODAGRUPADOR("CodAgrupador",
					"Código Agrupador"), CODAGRUPADORLICACTRAB("CodAgrupadorLicAcTrab",
							"Código Agrupador Lic. Ac. Trabalho"), CODATS(
									"CodAts", "Código Ats"), TIPOPREVIDENCIA("TipoPrevidencia",
											"Tipo Previdência"), TIPOBASEPREVIDENCIA("TipoBasePrevidencia",
													"Tipo Base Previdência"), CODHORAEXTRA("CodHoraExtra",
															"Código Hora Extra"), TIPOFERIAS("TipoFerias",
																	"Tipo Férias"), TIPOPLANTAO("TipoPlantao",
																			"Tipo Plantão"), PERCENTUAL(
																					"Percentual",
																					"Percentual"), CODFUNCAO("CodFuncao",
																							"Código Função"), CODVERBA(
																									"CodVerba",
																									"Código Verba"), CODBANCO("CodBanco",
																											"Código Banco"), CODREPBANCARIO(
																													"CodRepBancario",
																													"Código Representante Bancário"), CONDICAOLOGICA(
																															"CondicaoLogica",
																															"Códição Lógica"), EXPRESSAOSEVERDADEIRO(
																																	"ExpressaoSeVerdadeiro",
																																	"Expressão se Verdadeiro"), EXPRESSAOSEFALSO(
																																			"ExpressaoSeFalso",
																																			"Expressão se Falso"), CODTIPOGERALAFASTAMENTO(
																																					"CodTipoGeralAfastamento",
																																					"Código Tipo Geral Afastamento"), CODTIPOESPECIFICOAFASTAMENTO(
																																							"CodTipoEspecificoAfastamento",
																																							"Código Tipo Específico Afastamento"), DIASLIMITE(
																																									"DiasLimite",
																																									"Dias Limite"), APARTIRDE(
																																											"APartirDe",
																																											"A partir de"), TIPOBASEIRRF(
																																													"TipoBaseIRRF",
																																													"Tipo Base IRRF"), SEQUENCIA(
																																															"Sequencia",
																																															"Sequência"), TIPOCREDOR(
																																																	"TipoCredor",
																																																	"Tipo Credor"), TIPOFORNECEDOR(
																																																			"TipoFornecedor",
																																																			"Tipo Fornecedor"), TIPODEVEDOR(
																																																					"TipoDevedor",
																																																					"Tipo Devedor"), CODIGOSTIPOSHORAEXTRA(
																																																							"CodigosTiposHoraExtra",
																																																							"Códigos Tipos Hora Extra"), CODAGRUPADORHORAEXTRA(
																																																									"CodAgrupadorHoraExtra",
																																																									"Código Agrupador Hora Extra"), ACEFETIVO(
																																																											"ACEfetivo",
																																																											"ACE Efetivo"), MES(
																																																													"Mes",
																																																													"Mês"), ANO(
																																																															"Ano",
																																																															"Ano"), COMPETENCIA(
																																																																	"Competencia",
																																																																	"Competência"), TIPOCALCULO(
																																																																			"TipoCalculo",
																																																																			"Tipo Cálculo"), CODIGOVD("CodigoVD",
																																																																					"Código VD"), TIPOFGTS(
																																																																							"TipoFgts",
																																																																							"Tipo Fgts"), CODAGRUPADORFERIAS(
																																																																									"CodAgrupadorFerias",
																																																																									"Código Agrupador Férias"), TIPOVALORRETORNO(
																																																																											"TipoValorRetorno",
																																																																											"Tipo Valor Retorno"), CPF(
																																																																													"Cpf",
																																																																													"Cpf"), CNPJ(
																																																																															"Cnpj",
																																																																															"Cnpj"), LISTACODIGOS(
																																																																																	"ListaCodigos",
																																																																																	"Lista Códigos"), TIPOVALORRETORNOFG(
																																																																																			"TipoValorRetornoFG",
																																																																																			"Tipo Valor Retorno Função Gratificada"), TIPOCOMPLEMENTOSALARIOMINIMO(
																																																																																					"TipoComplementoSalarioMinimo",
																																																																																					"Tipo Complemento Salário Mínimo"), ATECOMPETENCIA(
																																																																																							"AteCompetencia",
																																																																																							"Até Competência"), CODCONFCALCULO(
																																																																																									"CodConfCalculo",
																																																																																									"Código Conf. Cálculo"), IDCODIGOVD(
																																																																																											"IdCodigoVD",
																																																																																											"ID Código VD"), EXP(
																																																																																													"Exp",
																																																																																													"Exp"), TEXTO(
																																																																																															"Texto",
																																																																																															"Texto"), CONDICOESLOGICAS("CondicoesLogicas",
																																																																																																	"Condições Lógicas"), IDADE("Idade",
																																																																																																			"Idade"), NRVERBA("nrVerba",
																																																																																																					"nrVerba"), TIPOSCALCULOSFERIAS(
																																																																																																							"TiposCalculosFerias",
																																																																																																							"Tipos Cálculos Férias"), TIPOCOMBINACAOMATRICULA(
																																																																																																									"TipoCombinacaoMatricula",
																																																																																																									"Tipo Combinação Matrícula"), AUXILIODOENCAENTIDADE(
																																																																																																											"AuxilioDoencaEntidade",
																																																																																																											"Auxílio doença pago pela Entidade"), TIPOLICENCA(
																																																																																																													"TipoLicenca",
																																																																																																													"Tipo licença paga para Beneficiário"), CODIGOTABELA(
																																																																																																															"CodigoTabela",
																																																																																																															"Código da tabela do nível salarial"), CODIGONIVEL(
																																																																																																																	"CodigoNivel",
																																																																																																																	"Código do nível salarial"), SOMARVANTAGENS(
																																																																																																																			"SomarVantagens",
																																																																																																																			"Soma as vantagens"), IDENTIFICACAODOPLANODESAUDE(
																																																																																																																					"IdentificacaoDoPlanoDeSaude",
																																																																																																																					"Identificacao do plano de saúde"), IDENTIFICACAODAPESSOA(
																																																																																																																							"IdentificacaoDaPessoa",
																																																																																																																							"Identificação da pessoa/dependente"), IDADELIMITE(
																																																																																																																									"idadeLimite",
																																																																																																																									"Idade Limite a ser considerada"), VALORBASEATS(
																																																																																																																											"ValorBaseATS",
																																																																																																																											"Valor de base para cálculo do Adicional de Tempo Serviço"), TIPOFORMATOREFERENCIAFERIAS(
																																																																																																																													"TipoFormatoReferenciaFerias",
																																																																																																																													"Tipo Formato Referencia Férias"), TIPORETORNOSALARIOMINIMO(
																																																																																																																															"TipoRetornoSalarioMinimo",
																																																																																																																															"Tipo Valor Retorno para salário mínimo"), MOTIVORESCISAO(
																																																																																																																																	"MotivoRescisao",
																																																																																																																																	"Motivo rescisão"), TIPOINFORMACAO(
																																																																																																																																			"TipoInformacao",
																																																																																																																																			"Tipo da informação parametrizada"), TIPOFALTA(
																																																																																																																																					"TipoFalta",
																																																																																																																																					"Tipo Falta"), TOTALPORPESSOAFISICA(
																																																																																																																																							"TotalPorPessoaFisica",
																																																																																																																																							"Total por Pessoa Física"), LISTAMATRICULAS(
																																																																																																																																									"ListaMatriculas",
																																																																																																																																									"Lista Matriculas"), NAODEDUZIRVALORVERBA(
																																																																																																																																											"NaoDeduzirValorVerba",
																																																																																																																																											"Não deduzir valor das verba"), MESANIVERSARIO(
																																																																																																																																													"MesAniversario",
																																																																																																																																													"É mês aniversário"), CODTIPOADICIONALNOTURNO(
																																																																																																																																															"codTipoAdicionalNoturno",
																																																																																																																																															"Código do tipo de adicional noturno"), DIASSEMVENCIMENTOPAGOSPELAENTIDAE(
																																																																																																																																																	"diasSemVencimentoPagosPelaEntidae",
																																																																																																																																																	"Dias sem vencimento pagos pela entidade"), IDADEMINIMA(
																																																																																																																																																			"IdadeMinima",
																																																																																																																																																			"Idade mínima"), IDADEMAXIMA(
																																																																																																																																																					"IdadeMaxima",
																																																																																																																																																					"Idade máxima"), GRAUPARENTESCO(
																																																																																																																																																							"GrauParentesco",
																																																																																																																																																							"Grau de parentesco do dependente"), VALORLIMITEBASE(
																																																																																																																																																									"ValorLimiteBase",
																																																																																																																																																									"Valor de limite (teto)"), PERCENTUALBASE(
																																																																																																																																																											"PercentualBase",
																																																																																																																																																											"Percentual da base de cálculo"), TIPORETORNODIASTRABALHADOS(
																																																																																																																																																													"TipoRetornoDiasTrabalhados",
																																																																																																																																																													"Tipo retorno para dias trabalhados"), FGTSCOMISSIONADO(
																																																																																																																																																															"FgtsComissionado",
																																																																																																																																																															"Fgts Comissionado"), TIPOLICENCAPREMIO(
																																																																																																																																																																	"TipoLicencaPremio",
																																																																																																																																																																	"Tipo licença prêmio"), IDADEESTUDANTE(
																																																																																																																																																																			"idadeEstudante",
																																																																																																																																																																			"Idade Limite Estudante a ser considerada"), PARENTESCOVITALICIO(
																																																																																																																																																																					"parentescoVitalicio",
																																																																																																																																																																					"Parentesco Vitalício"), VALORBASEMEDIAULTIMOANOCODAGRUPADOR(
																																																																																																																																																																							"ValorBaseMediaUltimoAnoCodAgrupador",
																																																																																																																																																																							"Valor de base por agrupador 12 meses, vlLicença"), NRVERBAVALORLANCADOBASELICENCA(
																																																																																																																																																																									"nrVerbaValorLancadoBaseLicenca",
																																																																																																																																																																									"Nr verba como base de cálculo para licença"), VERBASFERIASCOMOBASE(
																																																																																																																																																																											"VerbasFeriasComoBase",
																																																																																																																																																																											"Existe verba de férias como base de cálculo"), GRUPOCODFUNCAO(
																																																																																																																																																																													"GrupoCodFuncao",
																																																																																																																																																																													"Grupo Código Função"), TETOMAX(
																																																																																																																																																																															"TetoMax",
																																																																																																																																																																															"Teto máximo"), TETOMIN(
																																																																																																																																																																																	"TetoMin",
																																																																																																																																																																																	"Teto mínimo"), VALORBASECOMISSIONADO(
																																																																																																																																																																																			"ValorBaseComissionado",
																																																																																																																																																																																			"Valor Base do comissionado"), CODPREVIDENCIAVALIDARTETOMAX(
																																																																																																																																																																																					"codPrevidenciaValidarTetoMax",
																																																																																																																																																																																					"Código da Previdência que limita o valor base do parâmetro tetoMax"), VALORPROPORCIONALAPARTIRDE(
																																																																																																																																																																																							"ValorProPorcionalAPartirDe",
																																																																																																																																																																																							"Valor proporcional a partir de X dias"), TIPORETORNOFUNCAOCONFIANCA(
																																																																																																																																																																																									"TipoRetornoFuncaoConfianca",
																																																																																																																																																																																									"Tipo Retorno Valor Confiança"), CODIGODOPLANODESAUDE(
																																																																																																																																																																																											"CodigoDoPlanoDeSaude",
																																																																																																																																																																																											"Código do plano de saúde"), FALTASAPARTIRDE(
																																																																																																																																																																																													"FaltasAPartirDe",
																																																																																																																																																																																													"Faltas a partir de"), AFASTAMENTOAPARTIRDE(
																																																																																																																																																																																															"AfastamentoAPartirDe",
																																																																																																																																																																																															"Dias afastados a partir de"), VALORCOMPLEMENTO(
																																																																																																																																																																																																	"ValorComplemento",
																																																																																																																																																																																																	"Valor do complemento"), NAOSOMARVALORVERBA(
																																																																																																																																																																																																			"NaoSomarValorVerba",
																																																																																																																																																																																																			"Não somar valor das verba"), PERIODOCOMPLETOATEDATARESCISAOLICENCAPREMIO(
																																																																																																																																																																																																					"PeriodoCompletoAteDataRescisaoLicencaPremio",
																																																																																																																																																																																																					"Período completo até a data da rescisão - licença prêmio"), SEXO(
																																																																																																																																																																																																							"Sexo",
																																																																																																																																																																																																							"Sexo do servidor"), DIREITOADQUIRIDOAPARTIRDEANOS(
																																																																																																																																																																																																									"DireitoAdquiridoAPartirDeAnos",
																																																																																																																																																																																																									"Direito adquirido a partir de X anos"), FERIASAPARTIRDE(
																																																																																																																																																																																																											"FeriasAPartirDe",
																																																																																																																																																																																																											"Férias a partir de"), DESCONTARFALTAS(
																																																																																																																																																																																																													"DescontarFaltas",
																																																																																																																																																																																																													"Descontar dias de faltas"), DESCONTARAFASTAMENTO(
																																																																																																																																																																																																															"DescontarAfastamento",
																																																																																																																																																																																																															"Descontar dias de afastamento"), DESCONTARFERIAS(
																																																																																																																																																																																																																	"DescontarFerias",
																																																																																																																																																																																																																	"Descontar dias de férias"), FALTASDESCONTARAPARTIRDE(
																																																																																																																																																																																																																			"FaltasDescontarAPartirDe",
																																																																																																																																																																																																																			"Descontar faltas maior igual ao valor informado"), AFASTAMENTODESCONTARAPARTIRDE(
																																																																																																																																																																																																																					"AfastamentoDescontarAPartirDe",
																																																																																																																																																																																																																					"Descontar afastamento maior igual ao valor informado"), FERIASDESCONTARAPARTIRDE(
																																																																																																																																																																																																																							"FeriasDescontarAPartirDe",
																																																																																																																																																																																																																							"Descontar férias maior igual ao valor informado"), FALTASPERDEDIREITOAPARTIRDE(
																																																																																																																																																																																																																									"FaltasPerdeDireitoAPartirDe",
																																																																																																																																																																																																																									"Perde direito Faltas maior igual ao valor informado"), FERIASPERDEDIREITOAPARTIRDE(
																																																																																																																																																																																																																											"FeriasPerdeDireitoAPartirDe",
																																																																																																																																																																																																																											"Perde direito Férias maior igual ao valor informado"), AFASTAMENTOPERDEDIREITOAPARTIRDE(
																																																																																																																																																																																																																													"AfastamentoPerdeDireitoAPartirDe",
																																																																																																																																																																																																																													"Perde direito Afastamento maior igual ao valor informado"), VALIDARDATAADMISSAO(
																																																																																																																																																																																																																															"ValidarDataAdmissao",
																																																																																																																																																																																																																															"Validar data de admissão"), VALIDARDATARESCISAO(
																																																																																																																																																																																																																																	"ValidarDataRescisao",
																																																																																																																																																																																																																																	"Validar data de rescisão"), COMPETENCIABASEREAJUSTE(
																																																																																																																																																																																																																																			"CompetenciaBaseReajuste",
																																																																																																																																																																																																																																			"Competência Base de Reajuste"), COMPETENCIAPRIMERIAPARCELADECIMO(
																																																																																																																																																																																																																																					"CompetenciaPrimeriaParcelaDecimo",
																																																																																																																																																																																																																																					"Competência Primeria Parcela Décimo"), COMPETENCIASEGUNDAPARCELADECIMO(
																																																																																																																																																																																																																																							"CompetenciaSegundaParcelaDecimo",
																																																																																																																																																																																																																																							"Competência Segunda Parcela Décimo"), VERBADESCONTOPRIMEIRAPARCELADECIMO(
																																																																																																																																																																																																																																									"VerbaDescontoPrimeiraParcelaDecimo",
																																																																																																																																																																																																																																									"Verba Desconto Primeira Parcela Décimo"), PERCENTUALPRIMEIRAPARCELADECIMO(
																																																																																																																																																																																																																																											"PercentualPrimeiraParcelaDecimo",
																																																																																																																																																																																																																																											"Percentual primeira parcelo décimo"), ADMISSAOATEDATA(
																																																																																																																																																																																																																																													"AdmissaoAteData",
																																																																																																																																																																																																																																													"Somente para admitidos até a data informada"), CALCULARFALTAS(
																																																																																																																																																																																																																																															"CalcularFaltas",
																																																																																																																																																																																																																																															"Calcular faltas"), TIPOPISPASEP(
																																																																																																																																																																																																																																																	"TipoPisPasep",
																																																																																																																																																																																																																																																	"Tipo Pis/Pasep"), QTDEMESES(
																																																																																																																																																																																																																																																			"QtdeMeses",
																																																																																																																																																																																																																																																			"Quantida de meses"), IDENTIFICACAOCOMPETENCIAAFASTAMENTO(
																																																																																																																																																																																																																																																					"IdentificacaoCompetenciaAfastamento",
																																																																																																																																																																																																																																																					"Identificação da competência"), NAOCONTABILIZARVERBAS(
																																																																																																																																																																																																																																																							"NaoContabilizarVerbas",
																																																																																																																																																																																																																																																							"Nao contabilizar verbas"), RPC("RPC",
																																																																																																																																																																																																																																																									"Previdência Complementar(RPC)"), ZERARVALORLIQUIDODIFERENCAUMCENTAVO(
																																																																																																																																																																																																																																																											"ZerarValorLiquidoDiferencaUmCentavo",
																																																																																																																																																																																																																																																											"Zerar valor líquido diferença de um centavo"), TIPOALIQUOTAPREVIDENCIA(
																																																																																																																																																																																																																																																													"TipoAliquotaPrevidencia",
																																																																																																																																																																																																																																																													"Tipo de alíquota da previdência"), CODAGRUPADORIRRF(
																																																																																																																																																																																																																																																															"codAgrupadorIrrf",
																																																																																																																																																																																																																																																															"Código Agrupador IRRF"), AFASTAMENTOSREMUNERADOS(
																																																																																																																																																																																																																																																																	"AfastamentosRemunerados",
																																																																																																																																																																																																																																																																	"Lista de códigos de tipo de afastamento considerados remunerados (não descontam nem geram perda do benefício)"), CODCONVENIO(
																																																																																																																																																																																																																																																																			"CodConvenio",
																																																																																																																																																																																																																																																																			"Código do convênio RPC Genérico");

	/**
	 * Runs once per constant, in declaration order, while the enum class initializes and before
	 * any constant can be used. Java allows enum constructors only to be private, so no instances
	 * beyond the listed constants can ever exist. Because nome is a blank final field, this
	 * constructor must assign it on every path, and any further constructor would have to do the
	 * same or the class would not compile.
	 */
	private TpParamFuncaoCalculoType(String nome, String descricao) {
		// Stores the key exactly as given, with no trimming or case change. Every entry passes a
		// string literal, so the field is never null and holds an interned string, but comparisons
		// against keys from outside should still use equals, not ==.
		this.nome = nome;
	}

	/**
	 * Returns the key exactly as declared; for example, TIPOBASEIRRF.getNome() gives
	 * "TipoBaseIRRF", whereas name() gives "TIPOBASEIRRF". Since toString is not overridden,
	 * toString() and string concatenation also produce the upper-case constant name, so code that
	 * builds or parses keys must call getNome rather than relying on string conversion of the
	 * constant.
	 */
	public String getNome() {
		// No copy is needed, because String is immutable and handing out the stored reference
		// cannot alter the constant.
		return nome;
	}

	/**
	 * Declared after the constructor and getter, which Java permits inside an enum body. Being
	 * final and assigned only in the constructor, it stays fixed for the life of the program. Enum
	 * constants are shared singletons, so a setter here would change a key for every caller at
	 * once.
	 */
	private final String nome;
}
