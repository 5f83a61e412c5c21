/*
 * Defines a fixed catalogue of callable functions as enum constants. Each constant carries an
 * integer code, a short name and a signature text that spells out how the function is written,
 * with its Name=value parameters. The private constructor stores the three values once, and the
 * getters return them unchanged, so all data lives in the constant declarations. Codes are grouped
 * by hundreds under themed section comments, but declaration order does not follow code order, so
 * ordinal() and the order of values() say nothing about codes. Finding a constant by code or by
 * name means scanning getValues() and comparing getValue() or getNome().
 */
package es.solbetra.business.calculo.function.type;

/**
 * Each constant is one descriptor, and the enum adds no behaviour beyond reading its three fields.
 * Codes have to stay unique across the whole list, because a scan by code could not tell two
 * matching entries apart. Nothing here checks for duplicates, so a maintainer adding an entry must
 * search the existing codes by hand; the current list contains none.
 */
public enum TpFunctionType {

	/**
	 * The choice set PROPORCIONAL | INTEGRALCHM | INTEGRALCHC is repeated verbatim in
	 * VlRemuneracaoFixa, VlComplementoSalarioMinimo and VlTotalAgrupador. Editing one copy leaves
	 * the others as they were, because each signature is an independent string literal.
	 */
	VLREMUNERACAOBASICA(1, "VlRemuneracaoBasica", "VlRemuneracaoBasica([TipoRemuneracaoBasica={PROPORCIONAL | INTEGRALCHM | INTEGRALCHC}])"),
	VLREMUNERACAOEFETIVOACE(2, "VlRemuneracaoEfetivoACE", "VlRemuneracaoEfetivoACE([CodAgrupador=Codigo])"),
	/**
	 * Empty parentheses in the signature text mark a function that is written with no parameters
	 * at all, as with codes 3 and 4 here.
	 */
	CARGAHORARIAMENSALCARGO(3, "CargaHorariaMensalCargo", "CargaHorariaMensalCargo()"),
	CARGAHORARIAMENSALMATRICULA(4, "CargaHorariaMensalMatricula", "CargaHorariaMensalMatricula()"),

	/**
	 * The code jumps from 4 to 9, leaving 5 to 8 unused. Codes are identifiers rather than
	 * positions, so gaps are allowed, and nothing derives a code from the declaration index.
	 */
	VLREMUNERACAOFIXA(9, "VlRemuneracaoFixa", "VlRemuneracaoFixa([TipoRemuneracaoBasica={PROPORCIONAL | INTEGRALCHM | INTEGRALCHC}, ACEfetivo={AGENTE_POLITICO, COMISSIONADO, EFETIVO}])"),
	TIPOPREVIDENCIA(10, "TipoPrevidencia", "TipoPrevidencia()"),
	MATRICULACALCULACOMPLSALARIOMINIMO(11, "MatriculaCalculaComplSalarioMinimo", "MatriculaCalculaComplSalarioMinimo()"),
	TIPOCOMBINACAOMATRICULA(12, "TipoCombinacaoMatricula", "TipoCombinacaoMatricula(TipoCombinacaoMatricula=Tipo)"),
	/**
	 * The TipoLicenca value is a semicolon-separated list inside one parameter. The same list text
	 * appears again in DiasRemuneracaoBeneficiario and in codes 1605 and 1606, so the four
	 * signatures share one vocabulary of leave types.
	 */
	VLREMUNERACAOBENEFICIARIO(13, "VlRemuneracaoBeneficiario", "VlRemuneracaoBeneficiario(TipoLicenca=Maternidade;ProrrogacaoMaternidade;AcidenteTrabalho;Doenca;AuxilioReclusao)"),
	DIASREMUNERACAOBENEFICIARIO(14, "DiasRemuneracaoBeneficiario", "DiasRemuneracaoBeneficiario(TipoLicenca=Maternidade;ProrrogacaoMaternidade;AcidenteTrabalho;Doenca;AuxilioReclusao)"),	
	
	/**
	 * Code 15 follows 14 directly; the blank lines around it group the source visually and have no
	 * effect on the enum.
	 */
	ALIQUOTAAGENTEINTEGRADOR(15, "AliquotaAgenteIntegrador", "AliquotaAgenteIntegrador()"),

	/**
	 * The IdentificacaoDaPessoa choice list of O_PROPRIO followed by DEPENDENTE1 to DEPENDENTE10
	 * recurs in Idade, ValorPlanoSaudeDependente, IdadeValida, ValorLiquidoPlanoSaude and
	 * CodOperadoraPlanoSaude. CodPessoaDependente and InformacaoCalculoDependente list only the
	 * ten DEPENDENTE values, without O_PROPRIO.
	 */
	DIASPLANOSAUDE(16, "DiasPlanoSaude", "DiasPlanoSaude([IdentificacaoDaPessoa={O_PROPRIO | DEPENDENTE1 | DEPENDENTE2 | DEPENDENTE3 | DEPENDENTE4 | DEPENDENTE5 | DEPENDENTE6 | DEPENDENTE7 | DEPENDENTE8 | DEPENDENTE9 | DEPENDENTE10}], [IdentificacaoDoPlanoDeSaude={ULTIMO | PRIMEIRO}], [CodigoDoPlanoDeSaude=Código], [CodigoDoPlanoDeSaude=Código])"),
	IDADE(17, "Idade", "Idade([IdentificacaoDaPessoa={O_PROPRIO | DEPENDENTE1 | DEPENDENTE2 | DEPENDENTE3 | DEPENDENTE4 | DEPENDENTE5 | DEPENDENTE6 | DEPENDENTE7 | DEPENDENTE8 | DEPENDENTE9 | DEPENDENTE10}])"),
	VALORVALETRANSPORTE(18, "ValorValeTransporte", "ValorValeTransporte()"),
	VALORPLANOSAUDEDEPENDENTE(19, "ValorPlanoSaudeDependente", "ValorPlanoSaudeDependente(IdentificacaoDaPessoa={O_PROPRIO | DEPENDENTE1 | DEPENDENTE2 | DEPENDENTE3 | DEPENDENTE4 | DEPENDENTE5 | DEPENDENTE6 | DEPENDENTE7 | DEPENDENTE8 | DEPENDENTE9 | DEPENDENTE10}, [IdentificacaoDoPlanoDeSaude={ULTIMO | PRIMEIRO}], [CodigoDoPlanoDeSaude=Código])"),
	VALORLIQUIDOADIANTAMENTOSALARIO(20, "ValorLiquidoAdiantamentoSalario", "ValorLiquidoAdiantamentoSalario()"),
	COMBINACAOMATRICULACOMEFETIVO(21, "CombinacaoMatriculaComEfetivo", "CombinacaoMatriculaComEfetivo(EXP={SIM | NAO})"),

	/**
	 * Code 31 is declared ahead of codes 22 to 30. IdadeValida therefore has a lower ordinal than
	 * ValorValeAlimentacao even though its code is larger (31 against 22), which is why any
	 * ordering or lookup must go through getValue() rather than ordinal().
	 */
	IDADEVALIDA(31, "IdadeValida", "IdadeValida(IdentificacaoDaPessoa={O_PROPRIO | DEPENDENTE1 | DEPENDENTE2 | DEPENDENTE3 | DEPENDENTE4 | DEPENDENTE5 | DEPENDENTE6 | DEPENDENTE7 | DEPENDENTE8 | DEPENDENTE9 | DEPENDENTE10}, IdadeMinima=valor, IdadeMaxima=valor, [GrauParentesco={PAI_MAE, CONJUGE, COMPANHEIRO, FILHO, ENTEADO, IRMAO, NETO, BISNETO, AVOS, BISAVOS, MENOR, PESSOA_ABSOLUTAMENTE_INCAPAZ}])"),
	
	/**
	 * Code 22 resumes the sequence interrupted by IdadeValida. The codes from here through 30
	 * increase by one per entry.
	 */
	VALORVALEALIMENTACAO(22, "ValorValeAlimentacao", "ValorValeAlimentacao()"),

	MESANIVERSARIO(23, "MesAniversario", "MesAniversario()"),
	
	/**
	 * A constant with a long identifier is still reached the same way as any other: by code
	 * through getValue() or by text through getNome().
	 */
	VALORREMUNERACAOBASICACOMCOMPLEMENTOSALARIOMINIMO(24, "ValorRemuneracaoBasicaComComplementoSalarioMinimo", "ValorRemuneracaoBasicaComComplementoSalarioMinimo()"),
	
	DIASTRABALHADOSCOMDIASSEMVENCIMENTO(25, "DiasTrabalhadosComDiasSemVencimento", "DiasTrabalhadosComDiasSemVencimento(CodTipoEspecificoAfastamento=codigo)"),

	VALORLIQUIDOPLANOSAUDE(26, "ValorLiquidoPlanoSaude", "ValorLiquidoPlanoSaude(CodigoDoPlanoDeSaude=Código, IdentificacaoDaPessoa={O_PROPRIO | DEPENDENTE1 | DEPENDENTE2 | DEPENDENTE3 | DEPENDENTE4 | DEPENDENTE5 | DEPENDENTE6 | DEPENDENTE7 | DEPENDENTE8 | DEPENDENTE9 | DEPENDENTE10}, [IdentificacaoDoPlanoDeSaude={ULTIMO | PRIMEIRO}])"),
	
	/**
	 * Every parameter in this signature is enclosed in square brackets, unlike most functions with
	 * parameters, which have at least one unbracketed Name=value pair.
	 */
	CASTVALOR(27, "CastValor", "CastValor([Percentual=ValorPercentual], [TetoMin=teto mínimo], [TetoMax=teto máximo])"),
	
	VALORLICENCAPESSOAFAMILIA(28, "ValorLicencaPessoaFamilia", "ValorLicencaPessoaFamilia(codTipoEspecificoAfastamento=Codigo , codAgrupador=Codigo)"),

	/**
	 * The name starts with a lowercase letter, unlike most names in the list. Any exact text
	 * comparison against getNome() has to use this spelling, and the signature text matches it.
	 */
	VLCARGAHORARIA(29, "vlCargaHoraria", "vlCargaHoraria([descontarFaltas={SIM|NAO}], [FaltasAPartirDe=X], [descontarAfastamento={SIM|NAO}], [AfastamentoAPartirDe=X], [descontarFerias={SIM|NAO}], [FeriasAPartirDe=X] [TipoValorRetorno={INTEGRAL, PROPDIASTRABALHADOS}])"),
	
	/**
	 * Also spelled with a lowercase first letter in both the name and the signature. Several
	 * parameters in this signature take a value X written directly after the equals sign.
	 */
	CARGAHORARIAVALOR(30, "cargaHorariaValor", "cargaHorariaValor([validarDataAdmissao={SIM|NAO}], [validarDataRescisao={SIM|NAO}], [faltasDescontarAPartirDe=X], [feriasDescontarAPartirDe=X], [afastamentoDescontarAPartirDe=X], [faltasPerdeDireitoAPartirDe=X], [feriasPerdeDireitoAPartirDe=X], [afastamentoPerdeDireitoAPartirDe=X], [AfastamentosRemunerados=NumeroTipoAfastamento;NumeroTipoAfastamento])"),
	
	// FUNCOES DE ANALISE TEMPORAL

	DIASMESCORRIDO(101, "DiasMesCorrido", "DiasMesCorrido([mes=Número do mês, ano=Número do ano])"),
	/**
	 * The temporal functions with codes 101 to 106 share the same bracketed mes and ano pair in
	 * their signatures. Their declaration order matches their code order, so this block is one of
	 * the places where ordinal and code rise together.
	 */
	DIASATEDATAEXERCICIO(102, "DiasAteDataExercicio", "DiasAteDataExercicio([mes=Número do mês, ano=Número do ano])"),
	DIASTRABALHADOSMES(103, "DiasTrabalhadosMes", "DiasTrabalhadosMes([mes=Número do mês, ano=Número do ano])"),
	DIASUTEISMES(104, "DiasUteisMes", "DiasUteisMes([mes=Número do mês, ano=Número do ano])"),
	NRFERIADOSMES(105, "NrFeriadosMes", "NrFeriadosMes([mes=Número do mês, ano=Número do ano])"),
	NRDOMINGOSMES(106, "NrDomingosMes", "NrDomingosMes([mes=Número do mês, ano=Número do ano])"),
	MESESTRABALHADOSATECOMPETENCIA(107, "MesesTrabalhadosAteCompetencia", "MesesTrabalhadosAteCompetencia([mes=Número do mês, ano=Número do ano])"),
	MESTRABALHADOANO(108, "MesTrabalhadoAno", "MesTrabalhadoAno([mes=Número do mês, ano=Número do ano])"),
	/**
	 * Unlike its neighbours, this signature brackets only an ano parameter and has no mes.
	 */
	MESESTRABALHADOSANO(109, "MesesTrabalhadosAno", "MesesTrabalhadosAno([ano=Número do ano])"),
	/**
	 * Codes 110 to 112 take an unbracketed CodAgrupador=Codigo. The signature text places no
	 * brackets around it, in contrast to the optional-looking month and year pairs above.
	 */
	VLPORDIACORRIDO(110, "VlPorDiaCorrido", "VlPorDiaCorrido(CodAgrupador=Codigo)"),
	VLPORHORATRABALHO(111, "VlPorHoraTrabalho", "VlPorHoraTrabalho(CodAgrupador=Codigo)"),
	VLPORDIAUTIL(112, "VlPorDiaUtil", "VlPorDiaUtil(CodAgrupador=Codigo)"),
	/**
	 * TiposCalculosFerias takes a semicolon-separated list inside braces, sharing one bracket with
	 * the mes and ano parameters.
	 */
	DIASEMFERIASMES(113, "DiasEmFeriasMes", "DiasEmFeriasMes([mes=Número do mês, ano=Número do ano, TiposCalculosFerias={TA;TM;FA;FM}])"),
	/**
	 * The parameter here is written Ano with a capital A, while most neighbouring signatures use
	 * lowercase ano. Each signature string keeps its own casing.
	 */
	COMPETENCIAINICIOANO(114, "CompetenciaInicioAno", "CompetenciaInicioAno(Ano=NumeroAno)"),
	EXERCICIOANTERIOR(115, "ExercicioAnterior", "ExercicioAnterior()"),
	VLDIARIASMES(116, "VlDiariasMes", "VlDiariasMes([mes=Número do mês, ano=Número do ano])"),
	DIASREMUNERACAOBASICAMES(117, "DiasRemuneracaoBasicaMes", "DiasRemuneracaoBasicaMes([mes=Número do mês, ano=Número do ano])"),
	/**
	 * Code 118 takes no parameters, like the other entries whose signature ends in empty
	 * parentheses.
	 */
	NRMESCOMPETENCIACORRENTE(118, "NrMesCompetenciaCorrente", "NrMesCompetenciaCorrente()"),
	QUANTIDADEDIASACONSIDERARNOMES(119, "QuantidadeDiasAConsiderarNoMes", "QuantidadeDiasAConsiderarNoMes([mes=Número do mês, ano=Número do ano])"),
	DIASTRABALHADOSMESPORPARAMETRO(120, "DiasTrabalhadosMesPorParametro", "DiasTrabalhadosMesPorParametro([TipoRetornoDiasTrabalhados={INTEGRAL, PROPORCIONAL}])"),

	// Valor da diferença entre o nivel salarial da função de confiança e o vencimento efetivo.
	VALORDIFERENCANIVELSALARIALVENCIMENTOEFETIVO(121, "ValorDiferencaNivelSalarialVencimentoEfetivo", "ValorDiferencaNivelSalarialVencimentoEfetivo([TipoRetornoFuncaoConfianca=NIVEL_PROPORCIONAL_MENOS_SALARIO | NIVEL_MENOS_SALARIO_PROPORCIONAL | VALOR_DIFERENCA_PROPORCIONAL])"),

	/**
	 * Required Name=value pairs come first and bracketed ones after, as the signature texts
	 * usually list them. NaoSomarValorVerba takes several values joined by semicolons, the same
	 * separator used for lists inside one parameter elsewhere in the catalogue.
	 */
	VALORCOMPLEMENTARPORDEPENDENTE(122, "ValorComplementarPorDependente", "ValorComplementarPorDependente(TetoMax=Valor, ValorComplemento=Valor, Idade=Idade limite, [TipoPrevidencia={GERAL|PROPRIA}], [NaoSomarValorVerba=NrVerba;NrVerba])"),
	
	/**
	 * Code 123 is the last in the 1xx temporal block before the ATS section starts at 201.
	 */
	VALORPERCENTUALPISPASEP(123, "ValorPercentualPisPasep", "ValorPercentualPisPasep()"),
	
	// FUNCOES DE ATS

	ALIQUOTAATS(201, "AliquotaAts", "AliquotaAts(CodAts=Codigo)"),
	/**
	 * Codes 202 to 205 each take a single CodAts=Codigo parameter. DiasAfastadosAts and the date
	 * functions at 209 to 212 write the same parameter as CodAts=CodigoAts.
	 */
	QTDEPERIODOSATS(202, "QtdePeriodosAts", "QtdePeriodosAts(CodAts=Codigo)"),
	PERCENTUALPERIODOSATS(203, "PercentualPeriodosAts", "PercentualPeriodosAts(CodAts=Codigo)"),
	QTDEANOSACUMULADOSATS(204, "QtdeAnosAcumuladosAts", "QtdeAnosAcumuladosAts(CodAts=Codigo)"),
	PERIODOEMANOSATS(205, "PeriodoEmAnosAts", "PeriodoEmAnosAts(CodAts=Codigo)"),
	/**
	 * Codes 207 and 208 are unused: the ATS block goes from 206 to 209. The ValorBaseAts choice
	 * text contains an asterisk on its first option, which is kept here verbatim as part of the
	 * string.
	 */
	VLATS(206, "VlAts", "VlAts(CodAgrupador=Numero, CodAts=Codigo, [ValorBaseAts={AGRUPADOR*, SALARIOINICIALCARGO, SALARIOINICIALCARGOPROPORCIONAL}], [tipoValorRetorno={INTEGRAL, PROPDIASTRABALHADOS}], [sexo={M|F}], [DireitoAdquiridoAPartirDeAnos=X])"),	
	DIASAFASTADOSATS(209, "DiasAfastadosAts", "DiasAfastadosAts(CodAts=CodigoAts)"),
	DTINICIOATS(210, "DtInicioAts", "DtInicioAts(CodAts=CodigoAts)"),
	DTFIMATS(211, "DtFimAts", "DtFimAts(CodAts=CodigoAts)"),
	DTFIMAJUSTADAATS(212, "DtFimAjustadaAts", "DtFimAjustadaAts(CodAts=CodigoAts)"),

	// FUNCOES DE PREVIDENCIA

	VLBASEPREVIDENCIA(301, "VlBasePrevidencia", "VlBasePrevidencia(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA}, [TipoBasePrevidencia={SEGURADO | PATRONAL}, CodAgrupadorFerias=Codigo], [naoDeduzirValorVerba=NRVERBA;NRVERBA], [tetoMax=Valor ,[codPrevidenciaValidarTetoMax=cod;cod]])"),
	ALIQUOTAPREVIDENCIA(302, "AliquotaPrevidencia", "AliquotaPrevidencia(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA}, [CodAgrupadorFerias=Codigo], [naoDeduzirValorVerba=NRVERBA;NRVERBA]))"),
	VLDESCONTOPREVIDENCIA(303, "VlDescontoPrevidencia", "VlDescontoPrevidencia(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA}, [CodAgrupadorFerias=Codigo], [naoDeduzirValorVerba=NRVERBA;NRVERBA])"),
	/**
	 * Codes 304 to 307 each take only a TipoPrevidencia choice of GERAL or PROPRIA. Codes 309 to
	 * 311 repeat that choice with an added CodAgrupador, forming matching pairs of rate and value
	 * entries.
	 */
	ALIQUOTAPATRONAL(304, "AliquotaPatronal", "AliquotaPatronal(TipoPrevidencia={GERAL | PROPRIA})"),
	ALIQUOTAPATRONALSUPLEMENTAR(305, "AliquotaPatronalSuplementar", "AliquotaPatronalSuplementar(TipoPrevidencia={GERAL | PROPRIA})"),
	ALIQUOTAPATRONALTAXAADM(306, "AliquotaPatronalTaxaAdm", "AliquotaPatronalTaxaAdm(TipoPrevidencia={GERAL | PROPRIA})"),
	ALIQUOTAPATRONALRATFAP(307, "AliquotaPatronalRatFap", "AliquotaPatronalRatFap(TipoPrevidencia={GERAL | PROPRIA})"),
	/**
	 * The tetoMax pair in this signature nests a further bracketed codPrevidenciaValidarTetoMax
	 * inside its own bracket, with a semicolon-separated list of codes, the same shape as in
	 * VlBasePrevidencia.
	 */
	VLPATRONAL(308, "VlPatronal", "VlPatronal(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA}, [CodAgrupadorFerias=Codigo], [tetoMax=Valor ,[codPrevidenciaValidarTetoMax=cod;cod]])"),
	VLPATRONALSUPLEMENTAR(309, "VlPatronalSuplementar", "VlPatronalSuplementar(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA})"),
	VLPATRONALTAXAADM(310, "VlPatronalTaxaAdm", "VlPatronalTaxaAdm(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA})"),
	VLPATRONALRATFAP(311, "VlPatronalRatFap", "VlPatronalRatFap(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA})"),
	
	/**
	 * Codes 312 and 313 take no parameters and close the base previdência block before the
	 * complementary section at 314.
	 */
	DIASPREVENTIDADE(312, "DiasPrevEntidade", "DiasPrevEntidade()"),
	
	/**
	 * The constant name and getNome() differ here: name() gives the identifier on this line, while
	 * getNome() gives the longer name passed to the constructor. Code that matches formula text
	 * must compare against getNome(), not name().
	 */
	ALIQUOTAAGENTENOCIVO(313, "AliquotaPatronalAgenteNocivo", "AliquotaPatronalAgenteNocivo()"),


	// FUNCOES DE PREVIDENCIA COMPLEMENTAR
	
	VLDESCONTOPREVIDENCIACOMPLEMENTAR(314, "VlDescontoPrevidenciaComplementar", "VlDescontoPrevidenciaComplementar(CodAgrupador=Codigo)"),
	/**
	 * The RPC choice list is bracketed. VlSalarioParticipacaoPrevidenciaComplementar at code 140
	 * offers a single option from the same list.
	 */
	VLBASEPREVIDENCIACOMPLEMENTAR(315, "VlBasePrevidenciaComplementar", "VlBasePrevidenciaComplementar(CodAgrupador=Codigo,[RPC={BB_PREV | MAG | PREVCOM}])"),
	/**
	 * The name stored for this constant differs from its identifier and matches the function name
	 * written in the signature text.
	 */
	VLPATRONALCOMPLEMENTAR(316, "VlPatronalPrevidenciaComplementar", "VlPatronalPrevidenciaComplementar(CodAgrupador=Codigo)"),
	ALIQUOTAPREVIDENCIACOMPLEMENTAR(317, "AliquotaPrevidenciaComplementar", "AliquotaPrevidenciaComplementar(CodAgrupador=Codigo)"),
	
	/**
	 * TipoBasePrevidencia here offers LIQUIDA or BRUTA, while VlBasePrevidencia offers SEGURADO or
	 * PATRONAL under the same parameter name. Each signature defines its own choices.
	 */
	VALORBASEPREVIDENCIAPISPASEP(318, "ValorBasePrevidenciaPisPasep", "ValorBasePrevidenciaPisPasep(TipoPisPasep={PIS | PASEP}, CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA}, [TipoBasePrevidencia={LIQUIDA | BRUTA}, CodAgrupadorFerias=Codigo], [naoDeduzirValorVerba=NRVERBA;NRVERBA])"),
	
	/**
	 * Codes 319 to 323 take a CodConvenio parameter; only VlPercentualRpcParticipante also needs a
	 * CodAgrupador.
	 */
	VLDESCONTORPCVALORFIXO(319, "VlDescontoRpcValorFixo", "VlDescontoRpcValorFixo(CodConvenio=Codigo)"),
	VLALIQUOTARPCPATRONAL(320, "VlAliquotaRpcPatronal", "VlAliquotaRpcPatronal(CodConvenio=Codigo)"),
	VLTETORPCPATRONAL(321, "VlTetoRpcPatronal", "VlTetoRpcPatronal(CodConvenio=Codigo)"),
	VLPERCENTUALRPCPARTICIPANTE(322, "VlPercentualRpcParticipante", "VlPercentualRpcParticipante(CodAgrupador=Codigo,CodConvenio=Codigo)"),
	VLTETORPCPARTICIPANTE(323, "VlTetoRpcParticipante", "VlTetoRpcParticipante(CodConvenio=Codigo)"),	
	
	/**
	 * Codes 138 to 141 sit in the previdência section although they fall numerically inside the
	 * 1xx temporal block. Any new temporal function numbered after 123 must skip 138 to 141 to
	 * keep codes unique.
	 */
	VLDESCONTOPREVIDENCIARPPSSERVIDORORIGINADOR(138, "VlDescontoPrevidenciaRppsServidorOriginador", "VlDescontoPrevidenciaRppsServidorOriginador(CodAgrupador=Codigo, TipoPrevidencia=PROPRIA, [CodAgrupadorFerias=Codigo])"),
	VLBASEPREVIDENCIARPPSSERVIDORORIGINADOR(139, "VlBasePrevidenciaRppsServidorOriginador", "VlBasePrevidenciaRppsServidorOriginador(CodAgrupador=Codigo, TipoPrevidencia=PROPRIA, [CodAgrupadorFerias=Codigo])"),
	
	VLSALARIOPARTICIPACAOPREVIDENCIACOMPLEMENTAR(140, "VlSalarioParticipacaoPrevidenciaComplementar", "VlSalarioParticipacaoPrevidenciaComplementar(CodAgrupador=Codigo,[RPC={MAG}])"),
	
	/**
	 * TipoAliquotaPrevidencia chooses between PATRONAL and RATFAP, and CodVerba names the single
	 * verba the function works on.
	 */
	VALORDIFERENCAPREVIDENCIAPORALTERACAOALIQUOTA(141, "ValorDiferencaPrevidenciaPorAlteracaoAliquota", "ValorDiferencaPrevidenciaPorAlteracaoAliquota(CodVerba=codigo, TipoAliquotaPrevidencia={PATRONAL | RATFAP})"),
	
	// FUNCOES DE IRRF

	NRDEPENDENTESIRRF(401, "NrDependentesIRRF", "NrDependentesIRRF()"),
	/**
	 * The IRRF block runs from 401 to 409 without gaps. The first three entries take no
	 * parameters, and the rest take a CodAgrupador.
	 */
	VLDEDUCAOPORDEPENDENTEIRRF(402, "VlDeducaoPorDependenteIRRF", "VlDeducaoPorDependenteIRRF()"),
	VLDEDUCAODEPENDENTESIRRF(403, "VlDeducaoDependentesIRRF", "VlDeducaoDependentesIRRF()"),
	VLBASEIRRF(404, "VlBaseIRRF", "VlBaseIRRF(CodAgrupador=Codigo, [TipoBaseIRRF={BRUTA | LIQUIDA}])"),
	ALIQUOTAIRRF(405, "AliquotaIRRF", "AliquotaIRRF(CodAgrupador=Codigo)"),
	VLDEDUCAOIRRF(406, "VlDeducaoIRRF", "VlDeducaoIRRF(CodAgrupador=Codigo)"),
	VLDESCONTOIRRF(407, "VlDescontoIRRF", "VlDescontoIRRF(CodAgrupador=Codigo)"),
	/**
	 * This signature spells its parameter codAgrupadorIrrf with a lowercase first letter, unlike
	 * the CodAgrupador used by its neighbours.
	 */
	VALORISENTOIMPOSTORENDAINATIVO(408, "ValorIsentoImpostoRendaInativo", "ValorIsentoImpostoRendaInativo(codAgrupadorIrrf=Codigo)"),

	VALORDEDUCAOIRRFSIMPLIFICADO(409, "ValorDeducaoIrrfSimplificado", "ValorDeducaoIrrfSimplificado(CodAgrupador=Codigo)"),

	// FUNCOES DE HORA EXTRA

	VLPORHORAEXTRA(501, "VlPorHoraExtra", "VlPorHoraExtra(CodAgrupador=Codigo, CodHoraExtra=Codigo)"),
	/**
	 * Hora-extra functions from 501 to 513 are keyed by CodHoraExtra, CodAgrupador, or both, as
	 * the signatures show.
	 */
	QTDEHORASEXTRASMES(502, "QtdeHorasExtrasMes", "QtdeHorasExtrasMes(CodHoraExtra=Codigo, [mes=Número do mês, ano=Número do ano])"),
	QTDEHORASEXTRASANO(503, "QtdeHorasExtrasAno", "QtdeHorasExtrasAno(CodHoraExtra=Codigo, [Ano=NumeroAno])"),
	/**
	 * The TipoFerias choice text with its &| separators is repeated verbatim across the
	 * hora-extra, plantão, adicional-noturno, valores-lançados, rendimentos-variáveis and férias
	 * entries. It is plain text and is not interpreted by this enum.
	 */
	QTDEHORASEXTRASPA(504, "QtdeHorasExtrasPA", "QtdeHorasExtrasPA(CodHoraExtra=Codigo, TipoFerias={P &| N &| D})"),
	VLHORASEXTRASMES(505, "VlHorasExtrasMes", "VlHorasExtrasMes(CodAgrupador=Codigo, CodHoraExtra=Codigo, [mes=Número do mês, ano=Número do ano])"),
	VLDSRHORASEXTRAS(506, "VlDSRHorasExtras", "VlDSRHorasExtras(CodAgrupador=Codigo)"),
	MEDIAHORASEXTRASANO(507, "MediaHorasExtrasAno", "MediaHorasExtrasAno(CodHoraExtra=Codigo,[Ano=NumeroAno])"),
	MEDIAHORASEXTRASPA(508, "MediaHorasExtrasPA", "MediaHorasExtrasPA(CodHoraExtra=Codigo, TipoFerias={P &| N &| D})"),
	VLMEDIAHORASEXTRASANO(509, "VlMediaHorasExtrasAno", "VlMediaHorasExtrasAno(CodAgrupador=Codigo, CodHoraExtra=Codigo, [Ano=NumeroAno])"),
	VLMEDIAHORASEXTRASPA(510, "VlMediaHorasExtrasPA", "VlMediaHorasExtrasPA(CodAgrupador=Codigo, CodHoraExtra=Codigo, TipoFerias={P &| N &| D}, TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO})"),
	/**
	 * This signature uses CodAgrupadorHoraExtra and a semicolon-separated CodigosTiposHoraExtra.
	 * Code 512 spells the same ideas as CodAgrupadorHE and CodigosTiposHE, so parameter names are
	 * not shared between entries.
	 */
	VLDSRMEDIAHORASEXTRASPA(511, "VlDSRMediaHorasExtrasPA", "VlDSRMediaHorasExtrasPA(CodAgrupadorHoraExtra=Codigo, CodigosTiposHoraExtra=Codigo;Codigo, TipoFerias={P &| N &| D}, TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO})"),
	VLPORDIAUTILMEDIAHORASEXTRASTIPOSHEPA(512, "VlPorDiaUtilMediaHorasExtrasTiposHePA", "VlPorDiaUtilMediaHorasExtrasTiposHePA(CodAgrupadorHE=Codigo, TipoFerias={P &| N &| D}, TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO}, CodigosTiposHE=Codigo;Codigo)"),
	/**
	 * Here the braces enclose two alternative parameter names, CodTipoGeralAfastamento or
	 * CodTipoEspecificoAfastamento, rather than alternative values. Codes 1101, 1103, 1104 and
	 * 1105 use the same shape.
	 */
	VALORMEDIADURANTEAFASTAMENTO(513, "ValorMediaDuranteAfastamento", "ValorMediaDuranteAfastamento({CodTipoGeralAfastamento=Código de Classificação do Tipo Afastamento | CodTipoEspecificoAfastamento=Número do Tipo Afastamento}, NrVerba=codigo, QtdeMeses=quantidade, IdentificacaoCompetenciaAfastamento={InicioDoAfastamento | AnteriorAoAfastamento}, [BasePatronalPrevidencia={SIM|NAO}])"),

	// FUNÇOES DE PLANTÃO

	VLPLANTAO(601, "VlPlantao", "VlPlantao(TipoPlantao={DIURNO, NOTURNO})"),
	/**
	 * The plantão block runs from 601 to 609. TipoPlantao offers DIURNO or NOTURNO, except in
	 * QtdePlantoesPA, whose signature writes TipoPlantao=Tipo.
	 */
	QTDEPLANTOESMES(602, "QtdePlantoesMes", "QtdePlantoesMes(TipoPlantao={DIURNO, NOTURNO}, [Mes=Número do mês, Ano=Número do ano])"),
	QTDEPLANTOESANO(603, "QtdePlantoesAno", "QtdePlantoesAno(TipoPlantao={DIURNO, NOTURNO}, [Ano=NumeroAno])"),
	QTDEPLANTOESPA(604, "QtdePlantoesPA", "QtdePlantoesPA(TipoPlantao=Tipo, [TipoFerias={P &| N &| D}])"),
	VLPLANTOESMES(605, "VlPlantoesMes", "VlPlantoesMes(TipoPlantao={DIURNO, NOTURNO}, [mes=Número do mês, ano=Número do ano])"),
	MEDIAPLANTOESANO(606, "MediaPlantoesAno", "MediaPlantoesAno(TipoPlantao={DIURNO, NOTURNO}, [Ano=NumeroAno])"),
	MEDIAPLANTOESPA(607, "MediaPlantoesPA", "MediaPlantoesPA(TipoPlantao={DIURNO, NOTURNO}, TipoFerias={P &| N &| D})"),
	VLMEDIAPLANTOESANO(608, "VlMediaPlantoesAno", "VlMediaPlantoesAno(TipoPlantao={DIURNO, NOTURNO}, [Ano=NumeroAno])"),
	VLMEDIAPLANTOESPA(609, "VlMediaPlantoesPA", "VlMediaPlantoesPA(TipoPlantao={DIURNO, NOTURNO}, TipoFerias={P &| N &| D}, TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO})"),
	

	// FUNÇOES DE ADICIONAL NOTURNO

	VLPORHORAADICIONALNOTURNO(701, "VlPorHoraAdicionalNoturno", "VlPorHoraAdicionalNoturno(CodAgrupador=Codigo)"),
	/**
	 * codTipoAdicionalNoturno is an extra bracketed parameter shared only by this entry and
	 * VlHorasAdicionalNoturnoMes.
	 */
	QTDEHORASADICIONALNOTURNOMES(702, "QtdeHorasAdicionalNoturnoMes", "QtdeHorasAdicionalNoturnoMes([Mes=NumeroMes, Ano=NumeroAno], [codTipoAdicionalNoturno=codigoDoTipoAdicionalNoturno])"),
	QTDEHORASADICIONALNOTURNOANO(703, "QtdeHorasAdicionalNoturnoAno", "QtdeHorasAdicionalNoturnoAno([Ano=NumeroAno])"),
	QTDEHORASADICIONALNOTURNOPA(704, "QtdeHorasAdicionalNoturnoPA", "QtdeHorasAdicionalNoturnoPA(TipoFerias={P &| N &| D})"),
	VLHORASADICIONALNOTURNOMES(705, "", "VlHorasAdicionalNoturnoMes(CodAgrupador=Codigo, [Mes=NumeroMes, Ano=NumeroAno], [codTipoAdicionalNoturno=codigoDoTipoAdicionalNoturno])"),
	MEDIAHORASADICIONALNOTURNOANO(706, "MediaHorasAdicionalNoturnoAno", "MediaHorasAdicionalNoturnoAno([Ano=NumeroAno])"),
	MEDIAHORASADICIONALNOTURNOPA(707, "MediaHorasAdicionalNoturnoPA", "MediaHorasAdicionalNoturnoPA(TipoFerias={P &| N &| D})"),
	VLMEDIAHORASADICIONALNOTURNOANO(708, "VlMediaHorasAdicionalNoturnoAno", "VlMediaHorasAdicionalNoturnoAno(CodAgrupador=Codigo, [Ano=NumeroAno])"),
	VLMEDIAHORASADICIONALNOTURNOPA(709, "VlMediaHorasAdicionalNoturnoPA", "VlMediaHorasAdicionalNoturnoPA(CodAgrupador=Codigo, TipoFerias={P &| N &| D}], TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO})"),

	// função para recuperar o percentual do adicional noturno
	PERCENTUALADICIONALNOTURNO(710, "PercentualAdicionalNoturno", "PercentualAdicionalNoturno()"),

	// FUNÇOES DE FALTAS

	QTDEFALTASMES(801, "QtdeFaltasMes", "QtdeFaltasMes([mes=Número do mês, ano=Número do ano], [TipoFalta={DIAS, HORAS}])"),
	/**
	 * The signature literal continues on the following source line; it is still one constructor
	 * argument, and only the layout differs.
	 */
	VLFALTASMES(802, "VlFaltasMes",
			"VlFaltasMes(CodAgrupador=Codigo, [mes=Número do mês, ano=Número do ano], [CalcularFaltas={VALORPORDIA | VALORPORCARGAHORARIA}, [ZerarValorLiquidoDiferencaUmCentavo={SIM | NAO}]])"),
	DSQTDEFALTAS(803, "DsQtdeFaltas", "DsQtdeFaltas()"),

	// FUNÇOES DE VALORES LANÇADOS

	VLLANCADO(901, "VlLancado", "VlLancado(nrVerba=Codigo, [TipoValorRetorno={INTEGRAL, PROPDIASTRABALHADOS}, mes=Número do mês, ano=Número do ano])"),
	DSVLLANCADO(902, "DsVlLancado", "DsVlLancado(nrVerba=Codigo, [mes=Número do mês, ano=Número do ano])"),
	TOTALVLLANCADOANO(903, "TotalVlLancadoAno", "TotalVlLancadoAno(nrVerba=Codigo, [Ano=Número do ano])"),
	MEDIAVLLANCADOANO(904, "MediaVlLancadoAno", "MediaVlLancadoAno(nrVerba=Codigo, [Ano=Número do ano])"),
	TOTALVLLANCADOPA(905, "TotalVlLancadoPA", "TotalVlLancadoPA(nrVerba=Codigo, TipoFerias={P &| N &| D})"),
	MEDIAVLLANCADOPA(906, "MediaVlLancadoPA", "MediaVlLancadoPA(nrVerba=Codigo, TipoFerias={P &| N &| D}, TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO})"),
	/**
	 * Code 907 takes no parameters, unlike the rest of the 9xx block, which requires nrVerba.
	 */
	VLNIVELINICIALCARGO(907, "VlNivelInicialCargo", "VlNivelInicialCargo()"),
	
	
	// FUNCOES DE ATRASOS

	QTDEHORASATRASOMES(1001, "QtdeHorasAtrasoMes", "QtdeHorasAtrasoMes([mes=Número do mês, ano=Número do ano])"),
	/**
	 * The atrasos block has only two codes, 1001 and 1002. The second adds a CodAgrupador to the
	 * month and year pair of the first.
	 */
	VLATRASOSMES(1002, "VlAtrasosMes", "VlAtrasosMes(CodAgrupador=Codigo, [mes=Número do mês, ano=Número do ano])"),
	

	// FUNCOES DE AFASTAMENTOS

	DIASAFASTADOSSEMVENCIMENTO(1101, "DiasAfastadosSemVencimento", "DiasAfastadosSemVencimento({CodTipoGeralAfastamento=Código de Classificação do Tipo Afastamento | CodTipoEspecificoAfastamento=Número do Tipo Afastamento}, [TipoLimite={INICIO | FIM}, DiasLimite=NumeroDias, TipoPrevidencia={GERAL | PROPRIA}, APartirDe=NumeroDias)"),
	/**
	 * Code 1102 takes no parameters, while its neighbours take the alternative afastamento-type
	 * keys described above.
	 */
	TOTALDIASAFASTADOSSEMVENCIMENTO(1102, "TotalDiasAfastadosSemVencimento", "TotalDiasAfastadosSemVencimento()"),
	MESESAFASTADOSSEMVENCIMENTOANO(1103, "MesesAfastadosSemVencimentoAno", "MesesAfastadosSemVencimentoAno({CodTipoGeralAfastamento=Código de Classificação do Tipo Afastamento | CodTipoEspecificoAfastamento=Número do Tipo Afastamento}, [TipoLimite={INICIO | FIM}, DiasLimite=NumeroDias, TipoPrevidencia={GERAL | PROPRIA}, APartirDe=NumeroDias)"),
	VLLICENCAMES(1104, "VlLicencaMes", "VlLicencaMes(CodAgrupador=Codigo, {CodTipoGeralAfastamento=Código de Classificação do Tipo Afastamento | CodTipoEspecificoAfastamento=Número do Tipo Afastamento}, [TipoLimite={INICIO | FIM}, DiasLimite=NumeroDias, TipoPrevidencia={GERAL | PROPRIA}, APartirDe=NumeroDias], [AuxilioDoencaEntidade={SIM | NAO}])"),
	VLLICENCAANO(1105, "VlLicencaAno", "VlLicencaAno(CodAgrupador=Codigo, {CodTipoGeralAfastamento=Código de Classificação do Tipo Afastamento | CodTipoEspecificoAfastamento=Número do Tipo Afastamento}, [TipoLimite={INICIO | FIM}, DiasLimite=NumeroDias, TipoPrevidencia={GERAL | PROPRIA}, APartirDe=NumeroDias], [AuxilioDoencaEntidade={SIM | NAO}])"),
	DIASAFASTSEMVENCPORQUALIFICACAO(1106, "DiasAfastSemVencPorQualificacao", "DiasAfastSemVencPorQualificacao(TipoQualificacao=Tipo)"),
	MESESAFASTSEMVENCANOPORQUALIFICACAO(1107, "MesesAfastSemVencAnoPorQualificacao", "MesesAfastSemVencAnoPorQualificacao(TipoQualificacao=Tipo)"),
	/**
	 * ListaCodigos takes any number of semicolon-separated codes; the trailing ellipsis in the
	 * signature text is part of the string.
	 */
	PERCENTUALDIREITOPORAFASTAMENTO(1108, "PercentualDireitoPorAfastamento", "PercentualDireitoPorAfastamento(ListaCodigos=codigo;codigo;codigo;...)"),
	/**
	 * Code 1109 ends the afastamentos block and goes back to the bracketed mes and ano pair.
	 */
	DIASAFASTADOCOMPETENCIA(1109, "DiasAfastadoCompetencia", "DiasAfastadoCompetencia([mes=Número do mês, ano=Número do ano])"),

	// FUNÇOES DE SALARIO MINIMO

	VLSALARIOMINIMO(1201, "VlSalarioMinimo", "VlSalarioMinimo([TipoRetornoSalarioMinimo={INTEGRAL, PROPDIASTRABALHADOS}])"),
	VLCOMPLEMENTOSALARIOMINIMO(1202, "VlComplementoSalarioMinimo", "VlComplementoSalarioMinimo([TipoComplementoSalarioMinimo={PROPORCIONAL, INTEGRALCHM, INTEGRALCHC}])"),

	// FUNCOES DE SALARIO FAMILIA
	NRDEPENDENTESSALARIOFAMILIA(1301, "NrDependentesSalarioFamilia", "NrDependentesSalarioFamilia(IdadeLimite=idade), [IdadeEstudante=X], [ParentescoVitalicio={A &| B &| C &| D & | E &| F &| G &| H &| I &| J &| K &| L}])"),
	/**
	 * Codes 1302 and 1303 both require CodAgrupador and TipoPrevidencia. Code 1303 adds the
	 * IdadeLimite and optional parameters that NrDependentesSalarioFamilia also lists.
	 */
	VLCOTASALARIOFAMILIA(1302, "VlCotaSalarioFamilia", "VlCotaSalarioFamilia(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA})"),
	VLSALARIOFAMILIA(1303, "VlSalarioFamilia", "VlSalarioFamilia(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA}, IdadeLimite=X, [CodAgrupadorFerias=Codigo], [IdadeEstudante=X], [ParentescoVitalicio={A &| B &| C &| D & | E &| F &| G &| H &| I &| J &| K &| L}])"),

	// FUNÇOES DE RENDIMENTOS VARIAVEIS

	TOTALRENDASVARIAVEISANO(1401, "TotalRendasVariaveisAno", "TotalRendasVariaveisAno(CodAgrupador=Codigo)"),
	TOTALCODIGOANO(1402, "TotalCodigoAno", "TotalCodigoAno(CodVerba=Codigo)"),
	/**
	 * Here the identifier, the stored name and the function name at the start of the signature are
	 * three different spellings. Lookups by formula text depend on which one the caller compares
	 * against.
	 */
	VLTOTALCODIGOSANO(1403, "VlTotalSomaCodigosAno", "VlTotalCodigosAno(CodAgrupador=Codigo)"),
	TOTALRENDASVARIAVEISPA(1404, "TotalRendasVariaveisPA", "TotalRendasVariaveisPA(CodAgrupador=Codigo, TipoFerias=Tipo)"),
	MEDIARENDASVARIAVEISANO(1405, "MediaRendasVariaveisAno", "MediaRendasVariaveisAno(CodAgrupador=Codigo)"),
	MEDIARENDASVARIAVEISPA(1406, "MediaRendasVariaveisPA", "MediaRendasVariaveisPA(CodAgrupador=Codigo, TipoFerias={P &| N &| D}, TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO})"),
	/**
	 * Codes 1407 to 1411 identify items by CodigoVD. The month and year entries add a TipoCalculo
	 * choice that differs between the monthly functions and the yearly one.
	 */
	VLITEMCALCULORESCISAO(1407, "VlItemCalculoRescisao", "VlItemCalculoRescisao(CodigoVD=NumeroCodigo)"),
	VLITEMCALCULOMES(1408, "VlItemCalculoMes", "VlItemCalculoMes(CodigoVD=NumeroCodigo, TipoCalculo={ADIANTAMENTO, MENSAL}, [Mes=NumeroMes, Ano=NumeroAno])"),
	VLITENSCALCULOMES(1409, "VlItensCalculoMes", "VlItensCalculoMes(CodAgrupador=NumeroAgrupador, TipoCalculo={ADIANTAMENTO, MENSAL}, [Mes=NumeroMes, Ano=NumeroAno])"),
	VLITEMCALCULOANO(1410, "VlItemCalculoAno", "VlItemCalculoAno(CodigoVD=NumeroCodigo, TipoCalculo={DECIMO_1A_PARCELA, DECIMO_2A_PARCELA}, [Ano=NumeroAno])"),
	/**
	 * CodigoVD accepts several codes joined by semicolons. Code 1412 is unused, and the block
	 * resumes at 1413.
	 */
	VLCODIGOVD(1411, "VlCodigoVD", "VlCodigoVD(CodigoVD=NumeroCodigo;NumeroCodigo;NumeroCodigo, [TotalPorPessoaFisica=SIM], [TipoValorRetorno={INTEGRAL, PROPDIASTRABALHADOS}])"),
	// funcao para incluir incidências de um código VD no cálculo de um agrupador.
	INCLUIRINCIDENCIACODIGOVD(1413, "IncluirIncidenciaCodigoVD", "IncluirIncidenciaCodigoVD(CodAgrupador=NumeroAgrupador, CodigoVD=NumeroCodigo, Percentual=ValorPercentual)"),

	// funcao que retorna a soma dos valores das verbas de VANTAGEM.
	VLTOTALVANTAGENS(1414, "VlTotalVantagens", "VlTotalVantagens([SOMARVANTAGENS={PORMATRICULA | PORPESSOAFISICA}])"),
	
	/**
	 * Code 1415 takes no parameters, while the neighbouring totals accept optional selectors.
	 */
	VLTOTALDESCONTOS(1415, "VlTotalDescontos", "VlTotalDescontos()"),
	
	// função que calcula o valor líquido das verbas do cálculo.
	VLTOTALLIQUIDO(1416, "VlTotalLiquido", "VlTotalLiquido([NaoContabilizarVerbas=nrVerba;nrVerba;nrVerba])"),
	
	/**
	 * CodigoTabela and CodigoNivel share one bracket, so the signature text presents them as a
	 * pair.
	 */
	VLNIVELSALARIAL(1417, "VlNivelSalarial", "VlNivelSalarial([CodigoTabela=nrTabelaNnivelSalarial, CodigoNivel=nrNivelSalarial])"),

	// FUNCOES DE FGTS

	VLFGTS(1501, "VlFgts", "VlFgts(CodAgrupador=Codigo, TipoFgts={MES, ANO, SOMENTEINCIDENCIAS}, [CodAgrupadorLicAcTrab=Codigo], [FgtsComissionado={SIM | NAO])"),
	/**
	 * Codes 1501, 1502 and 1504 share the same TipoFgts choices of MES, ANO or SOMENTEINCIDENCIAS.
	 * Code 1503 lists only CodAgrupador and the optional CodAgrupadorLicAcTrab.
	 */
	VLBASEFGTS(1502, "VlBaseFgts", "VlBaseFgts(CodAgrupador=Codigo, TipoFgts={MES, ANO, SOMENTEINCIDENCIAS}, [CodAgrupadorLicAcTrab=Codigo], [FgtsComissionado={SIM | NAO])"),
	VALORFGTSDECIMOESOCIAL(1503, "ValorFgtsDecimoEsocial", "ValorFgtsDecimoEsocial(CodAgrupador=Codigo, [CodAgrupadorLicAcTrab=Codigo])"),
	BASEFGTSDECIMOESOCIAL(1504, "BaseFgtsDecimoEsocial", "BaseFgtsDecimoEsocial(CodAgrupador=Codigo, TipoFgts={MES, ANO, SOMENTEINCIDENCIAS}, [CodAgrupadorLicAcTrab=Codigo], [FgtsComissionado={SIM | NAO])"),
	

	// Funcoes de calculo de decimo terceiro e adiantamentos

	VLDECIMO(1601, "VlDecimo", "VlDecimo(CodAgrupador=Codigo, [AnoBase=NumeroAno], [AteCompetencia={SIM,NAO}])"),
	/**
	 * DsDecimo names its year parameter Ano, while VlDecimo calls the same slot AnoBase.
	 */
	DSDECIMO(1602, "DsDecimo", "DsDecimo([Ano=NumeroAnoBase], [AteCompetencia={SIM,NAO}])"),
	EXERCICIODECIMOCOMPL(1603, "ExercicioDecimoCompl", "ExercicioDecimoCompl()"),
	/**
	 * Percentual is written outside brackets here and is listed after the bracketed
	 * AteCompetencia, so bracketed and unbracketed pairs can be interleaved.
	 */
	VLADIANTAMENTODECIMO(1604, "VlAdiantamentoDecimo", "VlAdiantamentoDecimo(CodAgrupador=Codigo, [AteCompetencia={SIM,NAO}], Percentual=ValorPercentual)"),
	VLDECIMOBENEFICIARIO(1605, "VlDecimoBeneficiario", "VlDecimoBeneficiario(TipoLicenca=Maternidade;ProrrogacaoMaternidade;AcidenteTrabalho;Doenca;AuxilioReclusao)"),
	/**
	 * The stored name MesesDecimoBeneficiario differs from this identifier, and it is that name,
	 * not name(), that matches the signature text.
	 */
	MESESREMUNERACAOBENEFICIARIO(1606, "MesesDecimoBeneficiario", "MesesDecimoBeneficiario(TipoLicenca=Maternidade;ProrrogacaoMaternidade;AcidenteTrabalho;Doenca;AuxilioReclusao)"),
	QUANTIDADEMESESTRABALHADOSDECIMOTERCEIRO(1607, "QuantidadeMesesTrabalhadosDecimoTerceiro", "QuantidadeMesesTrabalhadosDecimoTerceiro()"),
	TIPOCALCULODECIMO(1608, "TipoCalculoDecimo", "TipoCalculoDecimo()"),

	/**
	 * This is one of the longest signatures. CompetenciaBaseReajuste and the two parcel
	 * competences are required, while the remaining three are bracketed. The last bracket carries
	 * free descriptive text after the equals sign.
	 */
	VALORMEDIAANUALCOMPETENCIAREAJUSTE(1609, "ValorMediaAnualCompetenciaReajuste", "ValorMediaAnualCompetenciaReajuste(CodAgrupador=Codigo, CompetenciaBaseReajuste=NumeroMes, CompetenciaPrimeriaParcelaDecimo=NumeroMes, CompetenciaSegundaParcelaDecimo=NumeroMes, [VerbaDescontoPrimeiraParcelaDecimo=NumeroVerbaAdiantamentoDecimo], [PercentualPrimeiraParcelaDecimo=ValorPercentual], [AdmissaoAteData=Reajuste Somente para admitidos até a data informada])"),
	
	// FUNCOES PARA CALCULO DE FERIAS

	DIASFERIAS(1701, "DiasFerias", "DiasFerias(TipoFerias={P &| N &| D}, TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO})"),
	VLFERIAS(1702, "VlFerias", "VlFerias(CodAgrupador=Codigo, TipoFerias={P &| N &| D}, TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO})"),
	/**
	 * The férias block skips 1703 and 1704, going from 1702 to 1705.
	 */
	DSPERIODO(1705, "DsPeriodo", "DsPeriodo(TipoFerias={P &| N &| D}, TipoDiasFerias={DIASDIREITOGOZO | DIASGOZO | DIASABONO}, [TipoFormatoReferenciaFerias={DIAS | AVOS}])"),
	VLLIQUIDOFERIAS(1706, "VlLiquidoFerias", "VlLiquidoFerias()"),
	/**
	 * Code 1707 takes no parameters, like VlLiquidoFerias just above it.
	 */
	TIPOCALCULOFERIAS(1707, "TipoCalculoFerias", "TipoCalculoFerias()"),
	
	FERIASQUANTIDADEDIASPERIODOGOZOCOMPETENCIA(1708, "FeriasQuantidadeDiasPeriodoGozoCompetencia", "FeriasQuantidadeDiasPeriodoGozoCompetencia([Ano=NumeroAnoBase, Mes=NumeroMesBase])"),

	// FUNCOES PARA TRCT

	VLSALDOSALARIO(1801, "VlSaldoSalario", "VlSaldoSalario(CodAgrupador=Codigo)"),
	MESRESCISAO(1802, "MesRescisao", "MesRescisao()"),
	ANORESCISAO(1803, "AnoRescisao", "AnoRescisao()"),
	/**
	 * MotivoRescisao is both the function name and its single parameter name. It offers four
	 * choices separated by |.
	 */
	MOTIVORESCISAO(1804, "MotivoRescisao", "MotivoRescisao(MotivoRescisao={RAIS | TRCT | RESCISAO_FGTS | SAQUE_FGTS})"),
	
	QUANTIDADEDIASAVISOPREVIOINDENIZADO(1805, "QuantidadeDiasAvisoPrevioIndenizado", "QuantidadeDiasAvisoPrevioIndenizado()"),
	/**
	 * Codes 1805 and 1806 take no parameters and end the 18xx block.
	 */
	QUANTIDADEMESESDECIMOTERCEIROAVISOPREVIOINDENIZADO(1806, "QuantidadeMesesDecimoTerceiroAvisoPrevioIndenizado", "QuantidadeMesesDecimoTerceiroAvisoPrevioIndenizado()"),
	

	// FUNÇOES SOBRE CONSIGNAÇÕES BANCARIAS

	VLCONSIGBANCO(1902, "VlConsigBanco", "VlConsigBanco(CodBanco=Codigo, Sequencia=NumeroSequencial)"),
	/**
	 * Code 1901 is unused: the consignações block starts at 1902. Bank entries need CodBanco and
	 * Sequencia, and rep-bancário entries need CodRepBancario.
	 */
	DSCONSIGBANCO(1903, "DsConsigBanco", "DsConsigBanco(CodBanco=Codigo, Sequencia=NumeroSequencial)"),
	VLCONSIGREPBANCARIO(1904, "VlConsigRepBancario", "VlConsigRepBancario(CodRepBancario=Codigo)"),
	DSCONSIGREPBANCARIO(1905, "DsConsigRepBancario", "DsConsigRepBancario(CodRepBancario=Codigo)"),

	// FUNÇÕES SOBRE PENSÃO ALIMENTÍCIA

	FORMULAPENSAOALIMENTICIA(2001, "FormulaPensaoAlimenticia", "FormulaPensaoAlimenticia(Sequencia=NumeroSequencial)"),
	/**
	 * Code 2002 is unused. Both pensão entries select a beneficiary by Sequencia.
	 */
	CPFBENEFICIARIOPENSAOALIMENTICIA(2003, "CpfBeneficiarioPensaoAlimenticia", "CpfBeneficiarioPensaoAlimenticia(Sequencia=NumeroSequencial)"),

	// FUNCOES DO SISTEMA DE APURACAO

	CODPESSOAFISICAMATRICULA(2101, "CodPessoaFisicaMatricula", "CodPessoaFisicaMatricula()"),
	/**
	 * Codes 2101 to 2109 and 2201 to 2203 share the apuração section under one comment, so that
	 * section spans two hundreds.
	 */
	CODPESSOAJURIDICAPREVIDENCIA(2102, "CodPessoaJuridicaPrevidencia", "CodPessoaJuridicaPrevidencia()"),
	CODPESSOAJURIDICAENTIDADE(2103, "CodPessoaJuridicaEntidade", "CodPessoaJuridicaEntidade()"),
	CODPESSOAFISICABENEFICIARIO(2104, "CodPessoaFisicaBeneficiario", "CodPessoaFisicaBeneficiario(Sequencia=NumeroSequencial)"),
	CODPESSOAFISICA(2105, "CodPessoaFisica", "CodPessoaFisica(Cpf=NumeroCpf)"),
	CODPESSOAJURIDICA(2106, "CodPessoaJuridica", "CodPessoaJuridica(Cnpj=NumeroCnpj)"),
	CODOPERADORAPLANOSAUDE(2107, "CodOperadoraPlanoSaude", "CodOperadoraPlanoSaude(CodigoDoPlanoDeSaude=Código, IdentificacaoDaPessoa={O_PROPRIO | DEPENDENTE1 | DEPENDENTE2 | DEPENDENTE3 | DEPENDENTE4 | DEPENDENTE5 | DEPENDENTE6 | DEPENDENTE7 | DEPENDENTE8 | DEPENDENTE9 | DEPENDENTE10}], [IdentificacaoDoPlanoDeSaude={ULTIMO | PRIMEIRO}])"),
	CODPESSOADEPENDENTE(2108, "CodPessoaDependente", "CodPessoaDependente(IdentificacaoDaPessoa={DEPENDENTE1 | DEPENDENTE2 | DEPENDENTE3 | DEPENDENTE4 | DEPENDENTE5 | DEPENDENTE6 | DEPENDENTE7 | DEPENDENTE8 | DEPENDENTE9 | DEPENDENTE10})"),
	INFORMACAOCALCULODEPENDENTE(2109, "InformacaoCalculoDependente", "InformacaoCalculoDependente(IdentificacaoDaPessoa={DEPENDENTE1 | DEPENDENTE2 | DEPENDENTE3 | DEPENDENTE4 | DEPENDENTE5 | DEPENDENTE6 | DEPENDENTE7 | DEPENDENTE8 | DEPENDENTE9 | DEPENDENTE10}, Idade=IdadeAte, TipoInformacao={DEPENDENTE_IRRF, SALARIO_FAMILIA, PLANO_SAUDE, ESTUDANTE_UNIVERSITARIO, INCAPAZ})"),
	CODPESSOAFORNECEDOR(2201, "CodPessoaFornecedor", "CodPessoaFornecedor(TipoFornecedor={ENTIDADE | PREVIDENCIA | MATRICULA})"),	
	/**
	 * CodPessoaCredor lists BANCO and REPBANCARIO among its credor types and brackets the matching
	 * CodBanco, CodRepBancario and Sequencia parameters.
	 */
	CODPESSOACREDOR(2202, "CodPessoaCredor", "CodPessoaCredor(TipoCredor={ENTIDADE | PREVIDENCIA | BENEFICIARIO | BANCO | REPBANCARIO }, [CodBanco=Codigo, CodRepBancario=Codigo, Sequencia=NumeroSequencial])"),
	CODPESSOADEVEDOR(2203, "CodPessoaDevedor", "CodPessoaDevedor(TipoDevedor={PREVIDENCIA})"),	

	
	// Função para considerar os dias em férias como dias trabalhados.
	CONSDIASEMFERIASCOMODIASTRAB(2301, "ConsDiasEmFeriasComoDiasTrab", "ConsDiasEmFeriasComoDiasTrab()"),
	/**
	 * The stored name and the function name in the signature text are spelled differently for this
	 * entry, so text comparisons must pick the one the caller expects.
	 */
	VLCONFCALCULO(2302, "VlConfigCalculo", "VlConfCalculo(CodConfCalculo=Codigo)"),

	// FUNCOES LOGICAS

	SE(2401, "SE", "SE(CondicaoLogica=ExpressaoLogica, ExpressaoSeVerdadeiro=ExpressaoExecucao, ExpressaoSeFalso=ExpressaoExecucao)"),
	/**
	 * OU and E take their conditions as one semicolon-separated value, while SE takes three
	 * separate Name=value parameters.
	 */
	OU(2402, "OU", "OU(CondicoesLogicas=CondicaoLogica1;CondicaoLogica2;CondicaoLogicaN)"),
	E(2403, "E", "E(CondicoesLogicas=CondicaoLogica1;CondicaoLogica2;CondicaoLogicaN)"),

	// FUNCOES DIVERSAS

	VLEXP(2502, "VlExp", "VlExp(Exp=Expressao)"),
	/**
	 * Code 2501 is unused: the diversos block starts at 2502.
	 */
	MAIUSCULO(2503, "Maiusculo", "Maiusculo(Texto=Texto)"),
	CONTEMMATRICULA(2504, "ContemMatricula", "ContemMatricula(listaMatriculas=MATRICULA;MATRICULA)"),
	/**
	 * The calculation-type list here matches, name for name, the TipoCalculo choices of
	 * ValorLiquidoRedutorConstitucional at code 2800. This entry separates them with semicolons,
	 * and that one uses |.
	 */
	CONTEMTIPOCALCULO(2505, "ContemTipoCalculo", "ContemTipoCalculo(TipoCalculo=MENSAL;DECIMO_1A_PARCELA;DECIMO_2A_PARCELA;FERIAS;RESCISAO;RESCISAO_COMPLEMENTAR;ADIANTAMENTO;DECIMO_2A_PARCELA_COMP;FOLHA_COMPLEMENTAR;TERMINO_PENSAO;TERMINO_APOSENTADORIA)"),

	/**
	 * AcEfetivo offers AGP, COM or EFE and shares a bracket with TipoRemuneracaoBasica.
	 * VlRemuneracaoFixa writes the similar choice with full words.
	 */
	VLTOTALAGRUPADOR(2601, "VlTotalAgrupador", "VlTotalAgrupador(CodAgrupador=Codigo, [AcEfetivo={AGP|COM|EFE}, TipoRemuneracaoBasica={PROPORCIONAL | INTEGRALCHM | INTEGRALCHC}], [VerbasFeriasComoBase={SIM|NAO}])"),


	// FUNCOES DE CALCULOS ESPECIFICOS DE ENTIDADES
	
	VLFUNCAOGRATIFICADA(2701, "VlFuncaoGratificada", "VlFuncaoGratificada([CodFuncao=Codigo ou GrupoCodFuncao=cod1;cod2;cod3], [TipoValorRetornoFG={PROPORCIONAL, INTEGRAL} ou ValorProPorcionalAPartirDe=QtdeDias])"),	

	/**
	 * Code 2800 stands alone in its section, and the TipoCalculo parameter is bracketed with
	 * eleven choices.
	 */
	VALORLIQUIDOREDUTORCONSTITUCIONAL(2800, "ValorLiquidoRedutorConstitucional", "ValorLiquidoRedutorConstitucional([TipoCalculo={MENSAL | DECIMO_1A_PARCELA | DECIMO_2A_PARCELA | FERIAS | RESCISAO | RESCISAO_COMPLEMENTAR | ADIANTAMENTO | DECIMO_2A_PARCELA_COMP | FOLHA_COMPLEMENTAR | TERMINO_PENSAO | TERMINO_APOSENTADORIA}])"),
	

	// FUNCOES DE LICENCA PREMIO
	
	VALORLICENCAPREMIO(2900, "ValorLicencaPremio", "ValorLicencaPremio([CodAgrupador=Codigo], [PeriodoCompletoAteDataRescisaoLicencaPremio={SIM | NAO}], [TipoValorRetorno={PROPDIASTRABALHADOS | INTEGRAL}])"), 
	
	/**
	 * The licença-prêmio block uses 2900 and 2901. DiasLicencaPremio's TipoLicencaPremio choice is
	 * GOZO or PECUNIA.
	 */
	DIASLICENCAPREMIO(2901, "DiasLicencaPremio", "DiasLicencaPremio([TipoLicencaPremio={GOZO,PECUNIA}, PeriodoCompletoAteDataRescisaoLicencaPremio={SIM | NAO}]])"), 
	
	/**
	 * Code 3000 is the highest in the catalogue, though it is not the last value added in
	 * declaration order by code alone.
	 */
	VALORCONTABILVERBARRA(3000, "ValorContabilVerbaRra", "ValorContabilVerbaRra(nrVerba=Codigo)"),
	/**
	 * The lone semicolon ends the constant list. The trailing comma on the entry above is legal
	 * Java, so new constants can be added just above this line without touching their predecessor.
	 */
	;
	
	/**
	 * Integer identifier of the function. It is read back through getValue() and is set only by
	 * the constructor in the shown code.
	 */
	private int codigo;
	
	/**
	 * Short function name, read through getNome(). It can differ from the constant's identifier,
	 * as several entries above show.
	 */
	private String nome;
	
	/**
	 * Full signature text, returned by both getDescription() and getAssinatura().
	 */
	private String assinatura;

	/**
	 * Enum constructors run once per constant when the enum class is initialised, so each field is
	 * fixed from then on. No method in this type reassigns them.
	 */
	private TpFunctionType(int codigo, String nome, String assinatura) {
		this.codigo = codigo;
		this.nome = nome;
		this.assinatura = assinatura;
	}
	
	
	/**
	 * The int field is autoboxed to Integer on return. Callers comparing two results should use
	 * equals, since Integer caching is guaranteed only from -128 to 127, and most codes here, such
	 * as 301, lie outside that range.
	 */
	public Integer getValue() {
		return this.codigo;
	}

	/**
	 * Returns the same field as getAssinatura(), so the two getters are interchangeable for any
	 * constant.
	 */
	public String getDescription() {
		return this.assinatura;
	}

	public String getNome() {
		return nome;
	}

	public String getAssinatura() {
		return assinatura;
	}

	/**
	 * Instance method that forwards to the static values(). Each call returns a fresh array in
	 * declaration order, so a caller may sort or alter it without affecting other callers, but the
	 * order is not code order.
	 */
	public TpFunctionType[] getValues() {
		return values();
	}
	
}
