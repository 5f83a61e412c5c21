/*
 * Turns one function signature string into a new SrhAbstractFunction object ready to be evaluated.
 * getFunction parses the signature with AssinaturaFunction. Outside a DECIMO_2A_PARCELA
 * calculation, it then drops matrículas whose whole competência is licença sem vencimento, unless
 * the same person has an active comissionado, agente político or conselheiro matrícula. Finally it
 * walks a long chain of case-insensitive name tests and builds the matching function, either
 * directly or through a factory, throwing ExceptionBusiness when nothing matches. isFunctionExiste
 * answers whether a name is known from its own hard-coded list, so that list and the chain must be
 * edited together. The class keeps no state between calls; each call builds new objects.
 */
package es.solbetra.business.calculo.function.util;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.decimo.segundaparcela.esocial.SrhBaseFgtsDecimoEsocialFunction;
import es.solbetra.business.calculo.decimo.segundaparcela.esocial.SrhValorFgtsDecimoEsocialFunction;
import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.adiantamento.SrhValorLiquidoAdiantamentoSalarioFunction;
import es.solbetra.business.calculo.function.adicionalnoturno.ano.mediahoras.MediaHorasAdicionalNoturnoAnoFunction;
import es.solbetra.business.calculo.function.adicionalnoturno.ano.qtdehoras.QtdeHorasAdicionalNoturnoAnoFunction;
import es.solbetra.business.calculo.function.adicionalnoturno.ano.vlmediahoras.VlMediaHorasAdicionalNoturnoAnoFunction;
import es.solbetra.business.calculo.function.adicionalnoturno.mes.qtdehoras.QtdeHorasAdicionalNoturnoMesFunction;
import es.solbetra.business.calculo.function.adicionalnoturno.mes.vlhoras.VlHorasAdicionalNoturnoMesFunction;
import es.solbetra.business.calculo.function.adicionalnoturno.periodoaquisitivo.mediahoras.MediaHorasAdicionalNoturnoPAFunction;
import es.solbetra.business.calculo.function.adicionalnoturno.periodoaquisitivo.qtdehoras.QtdeHorasAdicionalNoturnoPAFunction;
import es.solbetra.business.calculo.function.adicionalnoturno.periodoaquisitivo.vlmedia.VlMediaHorasAdicionalNoturnoPAFactory;
import es.solbetra.business.calculo.function.adicionalnoturno.vlhora.VlPorHoraAdicionalNoturnoFunction;
import es.solbetra.business.calculo.function.afastamento.ano.mesesafastados.MesesAfastadosSemVencimentoAnoFactory;
import es.solbetra.business.calculo.function.afastamento.ano.vllicenca.VlLicencaAnoFactory;
import es.solbetra.business.calculo.function.afastamento.mes.diasafastados.DiasAfastadosSemVencimentoFactory;
import es.solbetra.business.calculo.function.afastamento.mes.diasafastados.SrhDiasAfastadosCompetenciaFunction;
import es.solbetra.business.calculo.function.afastamento.mes.totaldiasafastados.TotalDiasAfastadosSemVencimentoFactory;
import es.solbetra.business.calculo.function.afastamento.mes.vllicenca.VlLicencaMesFactory;
import es.solbetra.business.calculo.function.afastamento.percentualdireito.SrhPercentualDireitoPorAfastamentoFunction;
import es.solbetra.business.calculo.function.agenteintegrador.SrhAliquotaAgenteIntegradorFunction;
import es.solbetra.business.calculo.function.atraso.qtdehoras.SrhQtdeHorasAtrasoMesFunction;
import es.solbetra.business.calculo.function.atraso.vlatrasos.SrhVlAtrasosMesFunction;
import es.solbetra.business.calculo.function.ats.aliquota.SrhAliquotaAdicionalTempoServicoFunction;
import es.solbetra.business.calculo.function.ats.diasafastados.SrhDiasAfastadosAtsFunction;
import es.solbetra.business.calculo.function.ats.dtfimats.SrhDtFimAtsFunction;
import es.solbetra.business.calculo.function.ats.dtinicio.SrhDtInicioAtsFunction;
import es.solbetra.business.calculo.function.ats.percentualperiodo.SrhPercentualPeriodoAtsFunction;
import es.solbetra.business.calculo.function.ats.periodoemanos.SrhPeriodoEmAnosAtsFunction;
import es.solbetra.business.calculo.function.ats.qtdeanosacumulados.SrhQtdeAnosAcumuladosAtsFunction;
import es.solbetra.business.calculo.function.ats.qtdeperiodos.SrhQtdePeriodosAtsFunction;
import es.solbetra.business.calculo.function.ats.vlats.VlAtsFactory;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.cargo.valor.nivelinicial.VlNivelInicialCargoFunction;
import es.solbetra.business.calculo.function.comissionado.SrhValorDiferencaNivelSalarialVencimentoEfetivoFunction;
import es.solbetra.business.calculo.function.confcalculo.vlconf.VlConfCalculoFactory;
import es.solbetra.business.calculo.function.consignacao.banco.dsconsignacao.DsConsignacaoBancoFactory;
import es.solbetra.business.calculo.function.consignacao.banco.vlconsignacao.VlConsignacaoBancoFactory;
import es.solbetra.business.calculo.function.consignacao.repbanco.dsconsignacao.DsConsignacaoRegpBancarioFactory;
import es.solbetra.business.calculo.function.consignacao.repbanco.vlconsignacao.VlConsignacaoRegpBancarioFactory;
import es.solbetra.business.calculo.function.contabil.credor.codpessoa.CodPessoaCredorFactory;
import es.solbetra.business.calculo.function.contabil.devedor.codpessoa.CodPessoaDevedorFactory;
import es.solbetra.business.calculo.function.contabil.fornecedor.codpessoa.CodPessoaFornecedorFactory;
import es.solbetra.business.calculo.function.decimo.dsdecimo.SrhDsDecimoFunction;
import es.solbetra.business.calculo.function.decimo.dsdecimo.SrhMesesDecimoBeneficiarioFunction;
import es.solbetra.business.calculo.function.decimo.dsdecimo.SrhQuantidadeMesesTrabalhadosDecimoTerceiroFunction;
import es.solbetra.business.calculo.function.decimo.exerciciodecimocompl.ExercicioDecimoComplFactory;
import es.solbetra.business.calculo.function.decimo.mediaanualreajuste.SrhValorMediaAnualCompetenciaReajusteFunction;
import es.solbetra.business.calculo.function.decimo.tipocalculodecimo.SrhTipoCalculoDecimoFunction;
import es.solbetra.business.calculo.function.decimo.vladiantamentodecimo.SrhVlAdiantamentoDecimoFunction;
import es.solbetra.business.calculo.function.decimo.vldecimo.SrhVlDecimoBeneficiarioFunction;
import es.solbetra.business.calculo.function.decimo.vldecimo.VlDecimoFactory;
import es.solbetra.business.calculo.function.diaria.mes.vldiaria.SrhVlDiariasMesFunction;
import es.solbetra.business.calculo.function.entidade.codpessoajuridica.CodPessoaJuridicaEntidadeFactory;
import es.solbetra.business.calculo.function.falta.qtdefalta.SrhDescricaoQtdeFaltasFunction;
import es.solbetra.business.calculo.function.falta.qtdefalta.SrhQtdeFaltasMesFunction;
import es.solbetra.business.calculo.function.falta.vlfaltas.SrhVlFaltasMesFunction;
import es.solbetra.business.calculo.function.ferias.dias.DiasFeriasFactory;
import es.solbetra.business.calculo.function.ferias.diasperiodogozo.SrhFeriasQuantidadeDiasPeriodoGozoCompetenciaFunction;
import es.solbetra.business.calculo.function.ferias.dsperiodo.DsPeriodoFactory;
import es.solbetra.business.calculo.function.ferias.tipocalculoferias.SrhTipoCalculoFeriasMatriculaFunction;
import es.solbetra.business.calculo.function.ferias.vldescontoliquido.VlLiquidoFeriasFactory;
import es.solbetra.business.calculo.function.ferias.vlferias.VlFeriasFactory;
import es.solbetra.business.calculo.function.fgts.vlbasefgts.VlBaseFgtsFactory;
import es.solbetra.business.calculo.function.fgts.vlfgts.SrhVlFgtsFunction;
import es.solbetra.business.calculo.function.funcaogratificada.vlfuncao.VlFuncaoGratificadaFactory;
import es.solbetra.business.calculo.function.horaextra.afastamento.SrhValorMediaDuranteAfastamentoFunction;
import es.solbetra.business.calculo.function.horaextra.ano.mediahoras.MediaHorasExtrasAnoFactory;
import es.solbetra.business.calculo.function.horaextra.ano.qtdehoras.QtdeHorasExtrasAnoFactory;
import es.solbetra.business.calculo.function.horaextra.ano.vlmediahoras.VlMediaHorasExtrasAnoFactory;
import es.solbetra.business.calculo.function.horaextra.mes.qtdehoras.SrhQuantidadeHorasExtrasMesFunction;
import es.solbetra.business.calculo.function.horaextra.mes.vlhoras.SrhValorHorasExtrasMesMatriculaFunction;
import es.solbetra.business.calculo.function.horaextra.pa.mediahoras.MediaHorasExtrasPAFactory;
import es.solbetra.business.calculo.function.horaextra.pa.qtdehoras.QtdeHorasExtrasPAFactory;
import es.solbetra.business.calculo.function.horaextra.pa.vldsrmedia.VlDSRMediaHorasExtrasPAFactory;
import es.solbetra.business.calculo.function.horaextra.pa.vlmediahoras.VlMediaHorasExtrasPAFactory;
import es.solbetra.business.calculo.function.horaextra.vldsr.VlDSRHorasExtrasFactory;
import es.solbetra.business.calculo.function.horaextra.vlhoraextra.SrhVlPorHoraExtraMatriculaFunction;
import es.solbetra.business.calculo.function.irrf.aliquota.AliquotaIRRFFactory;
import es.solbetra.business.calculo.function.irrf.nrdependentes.NrDependentesIRRFFactory;
import es.solbetra.business.calculo.function.irrf.vlbase.VlBaseIRRFFactory;
import es.solbetra.business.calculo.function.irrf.vldeducao.SrhValorDeducaoIrrfSimplificadoMatriculasFunction;
import es.solbetra.business.calculo.function.irrf.vldeducao.VlDeducaoIRRFFactory;
import es.solbetra.business.calculo.function.irrf.vldeducaodependentes.VlDeducaoDependentesFactory;
import es.solbetra.business.calculo.function.irrf.vldeducaopordependente.VlDeducaoPorDependenteIRRFFactory;
import es.solbetra.business.calculo.function.irrf.vldesconto.VlDescontoIRRFFactory;
import es.solbetra.business.calculo.function.irrf.vlisencaotbir.SrhVlIsencaoTbIrImplFunction;
import es.solbetra.business.calculo.function.item.vlitemcalculoano.SrhVlItemCalculoAnoFunction;
import es.solbetra.business.calculo.function.item.vlitemcalculomes.VlItemCalculoMesFactory;
import es.solbetra.business.calculo.function.item.vlitemcalculorescisao.VlItemCalculoRescisaoFactory;
import es.solbetra.business.calculo.function.item.vlitenscalculomes.VlItensCalculoMesFactory;
import es.solbetra.business.calculo.function.licencapremio.SrhDiasLicencaPremioFunction;
import es.solbetra.business.calculo.function.licencapremio.SrhValorLicencaPremioFunction;
import es.solbetra.business.calculo.function.logica.e.SrhEFunction;
import es.solbetra.business.calculo.function.logica.matricula.SrhCombinacaoMatriculaEfetivo;
import es.solbetra.business.calculo.function.logica.ou.SrhOuFunction;
import es.solbetra.business.calculo.function.logica.se.SrhSeFunction;
import es.solbetra.business.calculo.function.matricula.calculacomplsalariominimo.SrhMatriculaCalculaComplSalarioMinimoMatriculaFunction;
import es.solbetra.business.calculo.function.matricula.codpessoafisica.CodPessoaFisicaMatriculaFactory;
import es.solbetra.business.calculo.function.matricula.tipocombinacaomatricula.SrhTipoCombinacaoMatriculaFunctionFactory;
import es.solbetra.business.calculo.function.matricula.tipoprevidencia.TipoPrevidenciaFunction;
import es.solbetra.business.calculo.function.mes.cargahoraria.cargo.SrhCargaHorariaMensalCargoFunction;
import es.solbetra.business.calculo.function.mes.cargahoraria.matricula.SrhCargaHorariaMensalMatriculaFunction;
import es.solbetra.business.calculo.function.mes.cargahoraria.valor.SrhCargaHorariaValorFunction;
import es.solbetra.business.calculo.function.mes.cargahoraria.valor.SrhVlCargaHorariaFunction;
import es.solbetra.business.calculo.function.mes.complemento.SrhValorComplementarPorDependenteFunction;
import es.solbetra.business.calculo.function.mes.diasatedataexercicio.DiasAteDataExercicioFactory;
import es.solbetra.business.calculo.function.mes.diascorridos.SrhDiasMesCorridoFunction;
import es.solbetra.business.calculo.function.mes.diasemferias.DiasEmFeriasMesFactory;
import es.solbetra.business.calculo.function.mes.diasremuneracaobasicames.DiasRemuneracaoBasicaMesFactory;
import es.solbetra.business.calculo.function.mes.diastrabalhadosmes.DiasTrabalhadosMesFactory;
import es.solbetra.business.calculo.function.mes.diastrabalhadosmes.SrhDiasTrabalhadosComDiasSemVencimentoFunction;
import es.solbetra.business.calculo.function.mes.diastrabalhadosmes.SrhDiasTrabalhadosMesPorParametroFunction;
import es.solbetra.business.calculo.function.mes.diasuteis.DiasUteisMesFactory;
import es.solbetra.business.calculo.function.mes.estanacompetenciainicio.SrhEstaNaCompetenciaInicioMatriculaFunction;
import es.solbetra.business.calculo.function.mes.mesesTrabalhadosano.SrhMesesTrabalhadosAnoFunction;
import es.solbetra.business.calculo.function.mes.mesestrabalhadosatecompetencia.MesesTrabalhadosAteCompetenciaFactory;
import es.solbetra.business.calculo.function.mes.nrdomingos.SrhNrDomingosMesFunction;
import es.solbetra.business.calculo.function.mes.nrferiados.NrFeriadosFactory;
import es.solbetra.business.calculo.function.mes.nrmescompetenciacorrente.SrhNrMesCompetenciaCorrenteFunction;
import es.solbetra.business.calculo.function.mes.quantidadediasconsiderar.SrhQuantidadeDiasAConsiderarNoMesFunction;
import es.solbetra.business.calculo.function.mes.vldiatrabalho.SrhVlPorDiaCorridoFunction;
import es.solbetra.business.calculo.function.mes.vldiautil.VlPorDiaUtilFactory;
import es.solbetra.business.calculo.function.mes.vlhoratrabalho.SrhVlPorHoraTrabalhoFunction;
import es.solbetra.business.calculo.function.motivorescisao.SrhMotivoRescisaoFunction;
import es.solbetra.business.calculo.function.parametro.SrhValorPercentualPisPasepFunction;
import es.solbetra.business.calculo.function.pensaoalimenticia.codpessoafisicabeneficiario.CodPessoaFisicaBeneficiarioFactory;
import es.solbetra.business.calculo.function.pensaoalimenticia.cpfbeneficiario.CpfBeneficiarioPensaoAlimenticiaFactory;
import es.solbetra.business.calculo.function.pensaoalimenticia.formula.FormulaPensaoAlimenticiaFactory;
import es.solbetra.business.calculo.function.pessoa.SrhMesAniversarioFunction;
import es.solbetra.business.calculo.function.pessoa.dependente.SrhInformacaoCalculoDependente;
import es.solbetra.business.calculo.function.pessoa.pessoafisica.CodPessoaFisicaFactory;
import es.solbetra.business.calculo.function.pessoa.pessoafisica.SrhCodigoPessoaDependenteFunction;
import es.solbetra.business.calculo.function.pessoa.pessoafisica.SrhIdadeNaCompetenciaFunction;
import es.solbetra.business.calculo.function.pessoa.pessoafisica.SrhIdadeValidaNaCompetenciaFunction;
import es.solbetra.business.calculo.function.pessoa.pessoajuridica.CodPessoaJuridicaFactory;
import es.solbetra.business.calculo.function.planosaude.SrhCodigoPessoaOperadoraPlanoSaudeFunction;
import es.solbetra.business.calculo.function.planosaude.SrhDiasNoPlanoDeSaudeNacompetenciaFunction;
import es.solbetra.business.calculo.function.planosaude.SrhValorLiquidoPlanoSaudeFunction;
import es.solbetra.business.calculo.function.plantao.ano.mediaplantoes.MediaPlantoesAnoFactory;
import es.solbetra.business.calculo.function.plantao.ano.qtdeplantoes.QtdePlantoesAnoFactory;
import es.solbetra.business.calculo.function.plantao.ano.vlmediaplantoes.VlMediaPlantoesAnoFactory;
import es.solbetra.business.calculo.function.plantao.mes.qtdeplantoes.QtdePlantoesMesFactory;
import es.solbetra.business.calculo.function.plantao.mes.vlplantoes.VlPlantoesMesFactory;
import es.solbetra.business.calculo.function.plantao.pa.mediaplantoes.MediaPlantoesPAFactory;
import es.solbetra.business.calculo.function.plantao.pa.qtdeplantoes.QtdePlantoesPAFactory;
import es.solbetra.business.calculo.function.plantao.pa.vlmediaplantoes.VlMediaPlantoesPAFactory;
import es.solbetra.business.calculo.function.plantao.vlporplantao.VlPlantaoFactory;
import es.solbetra.business.calculo.function.previdencia.SrhValorTetoPrevidenciaGeralFunction;
import es.solbetra.business.calculo.function.previdencia.acrgps.SrhAgentePoliticoComissionadoEfeitvoRGPSMatriculasFunction;
import es.solbetra.business.calculo.function.previdencia.acrpps.SrhAgentePoliticoComissionadoEfeitvoRPPSMatriculasFunction;
import es.solbetra.business.calculo.function.previdencia.aliquota.AliquotaPrevidenciaFactory;
import es.solbetra.business.calculo.function.previdencia.alteracaoaliquota.SrhValorDiferencaPrevidenciaPorAlteracaoAliquotaFunction;
import es.solbetra.business.calculo.function.previdencia.codpessoajuridica.CodPessoaJuridicaPrevidenciaFactory;
import es.solbetra.business.calculo.function.previdencia.diaspreventidade.SrhDiasPrevEntidadeMatriculaFunction;
import es.solbetra.business.calculo.function.previdencia.patronal.aliquotaagentenocivo.SrhAliquotaPatronalAgenteNocivoFunction;
import es.solbetra.business.calculo.function.previdencia.patronal.aliquotapatronal.SrhAliquotaPatronalFunction;
import es.solbetra.business.calculo.function.previdencia.patronal.aliquotaratfap.SrhAliquotaPatronalRatFapFunction;
import es.solbetra.business.calculo.function.previdencia.patronal.aliquotasuplementar.AliquotaPatronalSuplementarFactory;
import es.solbetra.business.calculo.function.previdencia.patronal.aliquotataxaadm.AliquotaPatronalTaxaAdmFactory;
import es.solbetra.business.calculo.function.previdencia.patronal.vlpatronal.SrhVlPatronalFunction;
import es.solbetra.business.calculo.function.previdencia.patronal.vlpatronalratfap.SrhVlPatronalRatFapFunction;
import es.solbetra.business.calculo.function.previdencia.patronal.vlpatronalsuplementar.VlPatronalSuplementarFactory;
import es.solbetra.business.calculo.function.previdencia.patronal.vlpatronaltaxaadm.VlPatronalTaxaAdmFactory;
import es.solbetra.business.calculo.function.previdencia.rpc.SrhAliquotaPrevidenciaComplementarFunction;
import es.solbetra.business.calculo.function.previdencia.rpc.SrhDescontoPrevidenciaComplementarFunction;
import es.solbetra.business.calculo.function.previdencia.rpc.SrhPatronalPrevidenciaComplementarFunction;
import es.solbetra.business.calculo.function.previdencia.rpc.SrhValorBasePrevidenciaComplementarFunction;
import es.solbetra.business.calculo.function.previdencia.rpc.SrhValorSalarioParticipacaoPrevidenciaComplementarFunction;
import es.solbetra.business.calculo.function.previdencia.rpc.SrhValorTetoPrevidenciaComplementarFunction;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.SrhAliquotaRpcPatronalFunction;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.SrhDescontoRpcValorFixoFunction;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.SrhPercentualRpcParticipanteFunction;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.SrhTetoRpcParticipanteFunction;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.SrhTetoRpcPatronalFunction;
import es.solbetra.business.calculo.function.previdencia.servidororiginador.SrhValorBasePrevidenciaRppsServidorOriginadorFunction;
import es.solbetra.business.calculo.function.previdencia.servidororiginador.SrhValorDescontoPrevidenciaRppsServidorOriginadorFunction;
import es.solbetra.business.calculo.function.previdencia.valorbase.SrhValorBasePrevidenciaFunction;
import es.solbetra.business.calculo.function.previdencia.valorbase.SrhValorBasePrevidenciaPisPasepFunction;
import es.solbetra.business.calculo.function.previdencia.vldesconto.SrhContemMatriculaFunction;
import es.solbetra.business.calculo.function.previdencia.vldesconto.VlDescontoPrevidenciFactory;
import es.solbetra.business.calculo.function.remuneracaobasica.beneficiario.SrhDiasRemuneracaoBeneficiarioFunction;
import es.solbetra.business.calculo.function.remuneracaobasica.beneficiario.SrhVlRemuneracaoProporcionalBeneficiarioFunction;
import es.solbetra.business.calculo.function.remuneracaobasica.nivelsalarial.SrhVlNivelSalarialFunction;
import es.solbetra.business.calculo.function.remuneracaobasica.vlrembasica.VlRemuneracaoBasicaFactory;
import es.solbetra.business.calculo.function.remuneracaobasica.vlremuneracaobasicaacrgps1.VlRemuneracaoBasicaAcRgps1Factory;
import es.solbetra.business.calculo.function.remuneracaobasica.vlremuneracaobasicaacrgps2.VlRemuneracaoBasicaAcRgps2Factory;
import es.solbetra.business.calculo.function.remuneracaobasica.vlremuneracaobasicaacrpps1.VlRemuneracaoBasicaAcRpps1Factory;
import es.solbetra.business.calculo.function.remuneracaobasica.vlremuneracaobasicaacrpps2.VlRemuneracaoBasicaAcRpps2Factory;
import es.solbetra.business.calculo.function.remuneracaobasica.vlremuneracaofixa.VlRemuneracaoFixaFactory;
import es.solbetra.business.calculo.function.remuneracaobasicacomcomplemento.SrhValorRemuneracaoBasicaComComplementoSalarioMinimoFunction;
import es.solbetra.business.calculo.function.rescisao.ano.MesRescisaoFactory;
import es.solbetra.business.calculo.function.rescisao.avisoprevio.SrhQuantidadeDiasAvisoPrevioIndenizadoFunction;
import es.solbetra.business.calculo.function.rescisao.avisoprevio.SrhQuantidadeMesesDecimoTerceiroAvisoPrevioIndenizadoFunction;
import es.solbetra.business.calculo.function.rescisao.mes.AnoRescisaoFactory;
import es.solbetra.business.calculo.function.rescisao.saldosalario.VlSaldoSalarioFactory;
import es.solbetra.business.calculo.function.rioazul.SrhValorLicencaPessoaFamiliaFunction;
import es.solbetra.business.calculo.function.rra.SrhValorContabilVerbaRraFunction;
import es.solbetra.business.calculo.function.salariofamilia.nrdependentes.SrhNrDependentesSalarioFamiliaFunction;
import es.solbetra.business.calculo.function.salariofamilia.vlcota.VlCotaSalarioFamiliaFactory;
import es.solbetra.business.calculo.function.salariofamilia.vlsalariofamilia.VlSalarioFamiliaFactory;
import es.solbetra.business.calculo.function.salariominimo.VlSalarioMinimoFunctionFactory;
import es.solbetra.business.calculo.function.salariominimo.complemento.VlComplementoSalarioMinimoFactory;
import es.solbetra.business.calculo.function.tipocalculo.SrhContemTipoCalculoFunction;
import es.solbetra.business.calculo.function.toledo.cast.SrhCastValorFunction;
import es.solbetra.business.calculo.function.util.maiusculo.MaiusculoFunction;
import es.solbetra.business.calculo.function.util.vlexp.SrhVlExpFunction;
import es.solbetra.business.calculo.function.valealimentacao.SrhValorValeAlimentacaoFunction;
import es.solbetra.business.calculo.function.valetransporte.SrhValorValeTransporteFunction;
import es.solbetra.business.calculo.function.valorlancado.ano.mediavalorlancado.MediaVlLancadoAnoFactory;
import es.solbetra.business.calculo.function.valorlancado.ano.totalvalorlancado.TotalVlLancadoAnoFactory;
import es.solbetra.business.calculo.function.valorlancado.descricao.DsVlLancadoFactory;
import es.solbetra.business.calculo.function.valorlancado.pa.mediavalorlancado.MediaVlLancadoPeriodoAquisitivoFactory;
import es.solbetra.business.calculo.function.valorlancado.pa.totalvalorlancado.TotalVlLancadoPeriodoAquisitivoFactory;
import es.solbetra.business.calculo.function.valorlancado.valor.VlLancadoFactory;
import es.solbetra.business.calculo.function.verba.ano.mediarendasvariaveis.MediaRendasVariaveisAnoFactory;
import es.solbetra.business.calculo.function.verba.ano.totalcodigoano.TotalCodigoVDAnoFactory;
import es.solbetra.business.calculo.function.verba.ano.totalrendasvariaveis.TotalRendasVariaveisAnoFactory;
import es.solbetra.business.calculo.function.verba.ano.vltotalcodigosano.VlTotalCodigosAnoFactory;
import es.solbetra.business.calculo.function.verba.pa.mediarendasvariaveis.MediaRendasVariaveisPAFactory;
import es.solbetra.business.calculo.function.verba.pa.totalrendasvariaveis.TotalRendasVariaveisPAFactory;
import es.solbetra.business.calculo.function.verba.valorredutorconstitucional.mensal.SrhValorLiquidoRedutorConstitucionalMensalFunction;
import es.solbetra.business.calculo.function.verba.valortotaldescontos.mensal.SrhValorTotalDescontosMensalFunction;
import es.solbetra.business.calculo.function.verba.valortotalliquido.mensal.SrhValorTotalLiquidoMensalFunction;
import es.solbetra.business.calculo.function.verba.vlcodigo.VlCodigoVDFactory;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.business.calculo.function.verba.vltotalvantagens.mensal.SrhValorTotalVantagensMensalFunction;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolve a function a ser aplicada.
 *
 */
public class ResolveFunction {
    
    /**
     * Each constant holds its own name as text. getFunction compares names with equalsIgnoreCase,
     * so a signature may spell them in any case. isFunctionExiste upper-cases the name and then
     * needs an exact match, so any value it uses from here must itself be upper-case.
     */
    private static final String VLMEDIAHORASADICIONALNOTURNOPA = "VLMEDIAHORASADICIONALNOTURNOPA";
    private static final String DIASAFASTADOSSEMVENCIMENTO = "DIASAFASTADOSSEMVENCIMENTO";
    private static final String TOTALDIASAFASTADOSSEMVENCIMENTO = "TOTALDIASAFASTADOSSEMVENCIMENTO";
    private static final String MESESAFASTADOSSEMVENCIMENTOANO = "MESESAFASTADOSSEMVENCIMENTOANO";
    private static final String VLLICENCAMES = "VLLICENCAMES";
    private static final String VLLICENCAANO = "VLLICENCAANO";
    private static final String VLATS = "VLATS";
    private static final String TOTALRENDASVARIAVEISANO = "TOTALRENDASVARIAVEISANO";
    private static final String TOTALCODIGOANO = "TOTALCODIGOANO";
    private static final String VLTOTALCODIGOSANO = "VLTOTALCODIGOSANO";
    private static final String TOTALRENDASVARIAVEISPA = "TOTALRENDASVARIAVEISPA";
    private static final String MEDIARENDASVARIAVEISANO = "MEDIARENDASVARIAVEISANO";
    private static final String MEDIARENDASVARIAVEISPA = "MEDIARENDASVARIAVEISPA";
    private static final String VLITEMCALCULOMES = "VLITEMCALCULOMES";
    private static final String VLITENSCALCULOMES = "VLITENSCALCULOMES";
    private static final String VLITEMCALCULORESCISAO = "VLITEMCALCULORESCISAO";
    private static final String VLCODIGOVD = "VLCODIGOVD";
    private static final String DIASATEDATAEXERCICIO = "DIASATEDATAEXERCICIO";
    private static final String DIASTRABALHADOSMES = "DIASTRABALHADOSMES";
    private static final String DIASUTEISMES = "DIASUTEISMES";
    private static final String NRFERIADOSMES = "NRFERIADOSMES";
    private static final String MESESTRABALHADOSATECOMPETENCIA = "MESESTRABALHADOSATECOMPETENCIA";
    private static final String DIASEMFERIASMES = "DIASEMFERIASMES";
    private static final String VLPORDIAUTIL = "VLPORDIAUTIL";
    private static final String DIASREMUNERACAOBASICAMES = "DIASREMUNERACAOBASICAMES";
    private static final String VLCONFCALCULO = "VLCONFCALCULO";
    private static final String VLCONSIGBANCO = "VLCONSIGBANCO";
    private static final String DSCONSIGBANCO = "DSCONSIGBANCO";
    private static final String VLCONSIGREPBANCARIO = "VLCONSIGREPBANCARIO";
    private static final String DSCONSIGREPBANCARIO = "DSCONSIGREPBANCARIO";
    private static final String CODPESSOAFORNECEDOR = "CODPESSOAFORNECEDOR";
    private static final String CODPESSOACREDOR = "CODPESSOACREDOR";
    private static final String CODPESSOADEVEDOR = "CODPESSOADEVEDOR";
    private static final String VLDECIMO = "VLDECIMO";
    private static final String EXERCICIODECIMOCOMPL = "EXERCICIODECIMOCOMPL";
    private static final String DIASFERIAS = "DIASFERIAS";
    private static final String VLFERIAS = "VLFERIAS";
    private static final String DSPERIODO = "DSPERIODO";
    private static final String VLLIQUIDOFERIAS = "VLLIQUIDOFERIAS";
    private static final String VLFUNCAOGRATIFICADA = "VLFUNCAOGRATIFICADA";
    private static final String QTDEHORASEXTRASANO = "QTDEHORASEXTRASANO";
    private static final String QTDEHORASEXTRASPA = "QTDEHORASEXTRASPA";
    private static final String VLDSRHORASEXTRAS = "VLDSRHORASEXTRAS";
    private static final String MEDIAHORASEXTRASANO = "MEDIAHORASEXTRASANO";
    private static final String MEDIAHORASEXTRASPA = "MEDIAHORASEXTRASPA";
    private static final String VLMEDIAHORASEXTRASANO = "VLMEDIAHORASEXTRASANO";
    private static final String VLMEDIAHORASEXTRASPA = "VLMEDIAHORASEXTRASPA";
    private static final String VLDSRMEDIAHORASEXTRASPA = "VLDSRMEDIAHORASEXTRASPA";
    private static final String NRDEPENDENTESIRRF = "NRDEPENDENTESIRRF";
    private static final String VLDEDUCAOPORDEPENDENTEIRRF = "VLDEDUCAOPORDEPENDENTEIRRF";
    private static final String VLDEDUCAODEPENDENTESIRRF = "VLDEDUCAODEPENDENTESIRRF";
    private static final String VLBASEIRRF = "VLBASEIRRF";
    private static final String ALIQUOTAIRRF = "ALIQUOTAIRRF";
    private static final String VLDEDUCAOIRRF = "VLDEDUCAOIRRF";
    private static final String VLDESCONTOIRRF = "VLDESCONTOIRRF";
    private static final String VLREMUNERACAOBASICA = "VLREMUNERACAOBASICA";
    /**
     * The four VLREMUNERACAOBASICAAC names are referenced by constant in both getFunction and
     * isFunctionExiste, so changing one of these values renames the function in both lookups at
     * once. Most other names are repeated as separate literals in that list and must be edited in
     * both places.
     */
    private static final String VLREMUNERACAOBASICAACRGPS1 = "VLREMUNERACAOBASICAACRGPS1";
    private static final String VLREMUNERACAOBASICAACRGPS2 = "VLREMUNERACAOBASICAACRGPS2";
    private static final String VLREMUNERACAOBASICAACRPPS1 = "VLREMUNERACAOBASICAACRPPS1";
    private static final String VLREMUNERACAOBASICAACRPPS2 = "VLREMUNERACAOBASICAACRPPS2";
    private static final String VLREMUNERACAOFIXA = "VLREMUNERACAOFIXA";
    private static final String FORMULAPENSAOALIMENTICIA = "FORMULAPENSAOALIMENTICIA";
    private static final String CPFBENEFICIARIOPENSAOALIMENTICIA = "CPFBENEFICIARIOPENSAOALIMENTICIA";
    private static final String CODPESSOAFISICAMATRICULA = "CODPESSOAFISICAMATRICULA";
    private static final String CODPESSOAJURIDICAPREVIDENCIA = "CODPESSOAJURIDICAPREVIDENCIA";
    private static final String CODPESSOAJURIDICAENTIDADE = "CODPESSOAJURIDICAENTIDADE";
    private static final String CODPESSOAFISICABENEFICIARIO = "CODPESSOAFISICABENEFICIARIO";
    private static final String CODPESSOAFISICA = "CODPESSOAFISICA";
    private static final String CODPESSOAJURIDICA = "CODPESSOAJURIDICA";
    private static final String VLPLANTAO = "VLPLANTAO";
    private static final String VLPLANTOESMES = "VLPLANTOESMES";
    private static final String QTDEPLANTOESMES = "QTDEPLANTOESMES";
    private static final String QTDEPLANTOESANO = "QTDEPLANTOESANO";
    private static final String QTDEPLANTOESPA = "QTDEPLANTOESPA";
    private static final String MEDIAPLANTOESANO = "MEDIAPLANTOESANO";
    private static final String MEDIAPLANTOESPA = "MEDIAPLANTOESPA";
    private static final String VLMEDIAPLANTOESANO = "VLMEDIAPLANTOESANO";
    private static final String VLMEDIAPLANTOESPA = "VLMEDIAPLANTOESPA";
    private static final String ALIQUOTAPREVIDENCIA = "ALIQUOTAPREVIDENCIA";
    private static final String VLDESCONTOPREVIDENCIA = "VLDESCONTOPREVIDENCIA";
    private static final String ALIQUOTAPATRONALSUPLEMENTAR = "ALIQUOTAPATRONALSUPLEMENTAR";
    private static final String ALIQUOTAPATRONALTAXAADM = "ALIQUOTAPATRONALTAXAADM";
    private static final String VLPATRONALSUPLEMENTAR = "VLPATRONALSUPLEMENTAR";
    private static final String VLPATRONALTAXAADM = "VLPATRONALTAXAADM";
    private static final String VLSALDOSALARIO = "VLSALDOSALARIO";
    private static final String MESRESCISAO = "MESRESCISAO";
    private static final String ANORESCISAO = "ANORESCISAO";
    private static final String VLCOTASALARIOFAMILIA = "VLCOTASALARIOFAMILIA";
    private static final String VLSALARIOFAMILIA = "VLSALARIOFAMILIA";
    private static final String VLSALARIOMINIMO = "VLSALARIOMINIMO";
    private static final String VLCOMPLEMENTOSALARIOMINIMO = "VLCOMPLEMENTOSALARIOMINIMO";
    private static final String VLLANCADO = "VLLANCADO";
    private static final String DSVLLANCADO = "DSVLLANCADO";
    private static final String TOTALVLLANCADOANO = "TOTALVLLANCADOANO";
    private static final String MEDIAVLLANCADOANO = "MEDIAVLLANCADOANO";
    private static final String TOTALVLLANCADOPA = "TOTALVLLANCADOPA";
    private static final String MEDIAVLLANCADOPA = "MEDIAVLLANCADOPA";
    private static final String TIPOCALCULOFERIAS = "TIPOCALCULOFERIAS";
    private static final String CONTEMMATRICULA = "CONTEMMATRICULA";
    private static final String MESANIVERSARIO = "MESANIVERSARIO";
    private static final String TIPOCALCULODECIMO = "TIPOCALCULODECIMO";
    private static final String DIASTRABALHADOSMESPORPARAMETRO = "DIASTRABALHADOSMESPORPARAMETRO";
    private static final String CONTEMTIPOCALCULO = "CONTEMTIPOCALCULO";
    /**
     * The constants from here to VLTETORPCPARTICIPANTE are likewise shared by getFunction and the
     * list in isFunctionExiste, so each value is written once for both lookups.
     */
    private static final String VLDESCONTOPREVIDENCIACOMPLEMENTAR = "VLDESCONTOPREVIDENCIACOMPLEMENTAR";
    private static final String VLBASEPREVIDENCIACOMPLEMENTAR = "VLBASEPREVIDENCIACOMPLEMENTAR";
    private static final String VLPATRONALPREVIDENCIACOMPLEMENTAR = "VLPATRONALPREVIDENCIACOMPLEMENTAR";
    private static final String ALIQUOTAPREVIDENCIACOMPLEMENTAR = "ALIQUOTAPREVIDENCIACOMPLEMENTAR";
    private static final String TETOPREVIDENCIACOMPLEMENTAR = "TETOPREVIDENCIACOMPLEMENTAR";
    private static final String VLTETOPREVIDENCIAGERAL = "VLTETOPREVIDENCIAGERAL";
    private static final String VLSALARIOPARTICIPACAOPREVIDENCIACOMPLEMENTAR = "VLSALARIOPARTICIPACAOPREVIDENCIACOMPLEMENTAR";
    private static final String VLDESCONTORPCVALORFIXO = "VLDESCONTORPCVALORFIXO";
    private static final String VLALIQUOTARPCPATRONAL = "VLALIQUOTARPCPATRONAL";
    private static final String VLTETORPCPATRONAL = "VLTETORPCPATRONAL";
    private static final String VLPERCENTUALRPCPARTICIPANTE = "VLPERCENTUALRPCPARTICIPANTE";
    private static final String VLTETORPCPARTICIPANTE = "VLTETORPCPARTICIPANTE";

    /**
     * Builds a fresh function object for one signature and returns on the first name test that
     * matches. A name that matches none ends in ExceptionBusiness carrying the full signature
     * text. Callers that only need to know whether a name is valid can use isFunctionExiste, which
     * needs neither contexto nor matrículas. Nothing is cached, so two calls with the same
     * signature return two distinct objects.
     */
    public SrhAbstractFunction getFunction(String assinaturaFunction, Contexto contexto, List<MatriculaCalc> matriculas) {
        // The name and the parameters both come from this one parsed object. Branches that receive
        // assinatura and branches that receive parametros therefore see the same signature.
        AssinaturaFunction assinatura = new AssinaturaFunction(assinaturaFunction);
        // Parameters are extracted before the name is examined. Extraction therefore runs even for
        // names whose target receives no Parametros, such as NRDOMINGOSMES or VLCONFCALCULO, and
        // for unknown names that end in the exception. A failure inside extrairParametros surfaces
        // before any name test.
        Parametros parametros = assinatura.extrairParametros();
        // This list is what every branch below hands on, except MESANIVERSARIO, which receives the
        // unfiltered matriculas argument.
        List<MatriculaCalc> matriculasAtivas;
        // Fora da 2ª parcela do décimo terceiro, desconsidera as matrículas com toda a competência em licença sem
        // vencimento, salvo quando a mesma pessoa tem matrícula de comissionado, agente político ou conselheiro ativa
        if (contexto != null && !contexto.getTpCalculo().equals(TpCalculoType.DECIMO_2A_PARCELA)) {
            // The filtered list can be empty when every matrícula spent the whole competência on
            // unpaid leave. In that case the original matrículas are kept, as with a single
            // matrícula, so branches that read matriculasAtivas.get(0) still find one.
            matriculasAtivas = removerMatriculasComAfastamentoSemVencimento(contexto, matriculas);
            // Example: two matrículas of different persons, both with every day of the competência
            // on licença sem vencimento and neither with a qualifying active matrícula, filter to
            // an empty list, so both come back here. When matriculas is null the filter returns a
            // new empty ArrayList and this test fails, so matriculasAtivas becomes an empty list
            // rather than null.
            if (matriculasAtivas.isEmpty() && matriculas != null) {
                matriculasAtivas = matriculas;
            }
        } else {
            // Reached when contexto is null or its tpCalculo is DECIMO_2A_PARCELA. A non-null
            // contexto must carry a tpCalculo, because the test above calls equals on it. Here the
            // list is used as given, so a matrícula fully on leave can still be the one that
            // get(0) returns below, and a null matriculas stays null.
            matriculasAtivas = matriculas;
        }
        // Every test below uses equalsIgnoreCase on the whole name, so "vlats" and "VLATS" select
        // the same branch. The tests are exact matches, so their order only affects how many
        // comparisons run before a hit; an unknown name is compared against the entire chain
        // before the exception.
        String nomeFuncao = assinatura.getNomeFunction();
        
        // Several argument shapes recur below. Some targets receive contexto, Parametros and the
        // filtered list as here; others receive the AssinaturaFunction, a single matrícula, or no
        // matrícula at all. The target constructor fixes which shape applies.
        if (nomeFuncao.equalsIgnoreCase("VLTOTALAGRUPADOR")) {
            return new VlTotalAgrupadorFunction(contexto, parametros, matriculasAtivas);  
        }
        
        // From here to VLMEDIAHORASADICIONALNOTURNOANO each adicional noturno name gets the whole
        // filtered list, so with several matrículas all of them reach the function. The horas
        // extras names further down receive only the first matrícula.
        if (nomeFuncao.equalsIgnoreCase("VLPORHORAADICIONALNOTURNO")) {
            return new VlPorHoraAdicionalNoturnoFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("QTDEHORASADICIONALNOTURNOMES")) {
            return new QtdeHorasAdicionalNoturnoMesFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("QTDEHORASADICIONALNOTURNOANO")) {
            return new QtdeHorasAdicionalNoturnoAnoFunction(contexto, parametros, matriculasAtivas);  
        }
           
        if (nomeFuncao.equalsIgnoreCase("QTDEHORASADICIONALNOTURNOPA")) {
            return new QtdeHorasAdicionalNoturnoPAFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("VLHORASADICIONALNOTURNOMES")) {
            return new VlHorasAdicionalNoturnoMesFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("MEDIAHORASADICIONALNOTURNOANO")) {
            return new MediaHorasAdicionalNoturnoAnoFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("MEDIAHORASADICIONALNOTURNOPA")) {
            return new MediaHorasAdicionalNoturnoPAFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("VLMEDIAHORASADICIONALNOTURNOANO")) {
            return new VlMediaHorasAdicionalNoturnoAnoFunction(contexto, parametros, matriculasAtivas);  
        }
        
        // VLNIVELINICIALCARGO is built from contexto and the list alone. Any arguments written in
        // its signature are parsed above but are not handed to it.
        if (nomeFuncao.equalsIgnoreCase("VLNIVELINICIALCARGO")) {
            return new VlNivelInicialCargoFunction(contexto, matriculasAtivas);
        }
        
        // This PA variant receives only matriculasAtivas.get(0), so an empty list raises
        // IndexOutOfBoundsException before the factory runs, and any later matrículas are not
        // passed. Example: a filtered list [B, C] hands B alone to instanciar.
        if (nomeFuncao.equalsIgnoreCase("VLMEDIAHORASADICIONALNOTURNOPA")) {
            return new VlMediaHorasAdicionalNoturnoPAFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));
        }
        
        // Factory branches build the factory from contexto and the whole AssinaturaFunction and
        // return whatever instanciar gives back. The concrete class of the result is therefore
        // decided by the factory rather than here.
        if (nomeFuncao.equalsIgnoreCase(DIASAFASTADOSSEMVENCIMENTO)) {
            return new DiasAfastadosSemVencimentoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // TOTALDIASAFASTADOSSEMVENCIMENTO and DIASAFASTADOSSEMVENCIMENTO overlap as text. Because
        // each test compares the whole name, the longer name never lands in the shorter one's
        // branch, whichever comes first.
        if (nomeFuncao.equalsIgnoreCase(TOTALDIASAFASTADOSSEMVENCIMENTO)) {
            return new TotalDiasAfastadosSemVencimentoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // These leave names receive the list after filtering. A matrícula whose whole competência
        // is licença sem vencimento reaches them only in four cases: the same person has a
        // qualifying active matrícula, the list had one entry, every entry was filtered out, or
        // the filter was skipped.
        if (nomeFuncao.equalsIgnoreCase(MESESAFASTADOSSEMVENCIMENTOANO)) {
            return new MesesAfastadosSemVencimentoAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // VLLICENCAMES and VLLICENCAANO use separate factories, so the MES or ANO suffix in the
        // signature decides which factory is used.
        if (nomeFuncao.equalsIgnoreCase(VLLICENCAMES)) {
            return new VlLicencaMesFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLLICENCAANO)) {
            return new VlLicencaAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // QTDEHORASATRASOMES and VLATRASOSMES take the list before the signature, the reverse of
        // several other constructors here. The two arguments have different types, so a swapped
        // order fails to compile rather than misbehaving at run time.
        if (nomeFuncao.equalsIgnoreCase("QTDEHORASATRASOMES")) {
            return new SrhQtdeHorasAtrasoMesFunction(contexto, matriculasAtivas, assinatura);
        }
        
        if (nomeFuncao.equalsIgnoreCase("VLATRASOSMES")) {
            return new SrhVlAtrasosMesFunction(contexto, matriculasAtivas, assinatura);
        }
        
        // ALIQUOTAATS is given the AssinaturaFunction, while the ATS counting names that follow
        // are given Parametros. The two are different types and cannot be passed in place of each
        // other.
        if (nomeFuncao.equalsIgnoreCase("ALIQUOTAATS")) {
            return new SrhAliquotaAdicionalTempoServicoFunction(contexto, assinatura, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("QTDEPERIODOSATS")) {
            return new SrhQtdePeriodosAtsFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("PERCENTUALPERIODOSATS")) {
            return new SrhPercentualPeriodoAtsFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("QTDEANOSACUMULADOSATS")) {
            return new SrhQtdeAnosAcumuladosAtsFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("PERIODOEMANOSATS")) {
            return new SrhPeriodoEmAnosAtsFunction(contexto, parametros, matriculasAtivas);  
        }
        
        // VLATS is the one ATS name in this chain built through a factory; the other ATS names are
        // constructed directly with the filtered list.
        if (nomeFuncao.equalsIgnoreCase(VLATS)) {
            return new VlAtsFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // DIASAFASTADOSATS, DTINICIOATS and DTFIMATS share the contexto, Parametros and list shape
        // of the ATS counting names above. Like them, they see the filtered matrículas.
        if (nomeFuncao.equalsIgnoreCase("DIASAFASTADOSATS")) {
            return new SrhDiasAfastadosAtsFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("DTINICIOATS")) {
            return new SrhDtInicioAtsFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("DTFIMATS")) {
            return new SrhDtFimAtsFunction(contexto, parametros, matriculasAtivas);  
        }
        
        // The names from here to MEDIARENDASVARIAVEISPA are all factory-built and all receive the
        // whole filtered list, for both the ANO and PA suffixes.
        if (nomeFuncao.equalsIgnoreCase(TOTALRENDASVARIAVEISANO)) {
            return new TotalRendasVariaveisAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(TOTALCODIGOANO)) {
            return new TotalCodigoVDAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLTOTALCODIGOSANO)) {
            return new VlTotalCodigosAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(TOTALRENDASVARIAVEISPA)) {
            return new TotalRendasVariaveisPAFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(MEDIARENDASVARIAVEISANO)) {
            return new MediaRendasVariaveisAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(MEDIARENDASVARIAVEISPA)) {
            return new MediaRendasVariaveisPAFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // VLITEMCALCULOMES and VLITENSCALCULOMES differ by a few letters in the middle. The exact,
        // case-insensitive comparison keeps them apart, and each has its own factory.
        if (nomeFuncao.equalsIgnoreCase(VLITEMCALCULOMES)) {
            return new VlItemCalculoMesFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLITENSCALCULOMES)) {
            return new VlItensCalculoMesFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        // VLITEMCALCULOANO is built directly with Parametros. The MES, ITENS-MES and RESCISAO item
        // names around it go through factories that receive the signature.
        if (nomeFuncao.equalsIgnoreCase("VLITEMCALCULOANO")) {
            return new SrhVlItemCalculoAnoFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLITEMCALCULORESCISAO)) {
            return new VlItemCalculoRescisaoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLCODIGOVD)) {
            return new VlCodigoVDFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // DIASMESCORRIDO is given only contexto and the parameters, with no matrículas. The
        // filtering above therefore has no effect on it, and it works even when the list is null
        // or empty.
        if (nomeFuncao.equalsIgnoreCase("DIASMESCORRIDO")) {
            return new SrhDiasMesCorridoFunction(contexto, parametros);
        }
        
        if (nomeFuncao.equalsIgnoreCase(DIASATEDATAEXERCICIO)) {
            return new DiasAteDataExercicioFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // DIASTRABALHADOSMES goes through a factory with the signature, while
        // DIASTRABALHADOSMESPORPARAMETRO just below is built directly with Parametros and the
        // list. They are separate names and are never confused by the exact match.
        if (nomeFuncao.equalsIgnoreCase(DIASTRABALHADOSMES)) {
            return new DiasTrabalhadosMesFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(DIASTRABALHADOSMESPORPARAMETRO)) {
            return new SrhDiasTrabalhadosMesPorParametroFunction(contexto, parametros, matriculasAtivas);
        }
        
        // DIASUTEISMES calls instanciar with no matrículas, and so does NRFERIADOSMES below. These
        // factories see only contexto and the signature, so an empty or null list does not stop
        // them.
        if (nomeFuncao.equalsIgnoreCase(DIASUTEISMES)) {
            return new DiasUteisMesFactory(contexto, assinatura).instanciar();
        }
        
        if (nomeFuncao.equalsIgnoreCase(NRFERIADOSMES)) {
            return new NrFeriadosFactory(contexto, assinatura).instanciar();
        }
        
        // NRDOMINGOSMES receives contexto and the signature but no matrículas, so it is unaffected
        // by the leave filter.
        if (nomeFuncao.equalsIgnoreCase("NRDOMINGOSMES")) {
            return new SrhNrDomingosMesFunction(contexto, assinatura);
        }
                
        if (nomeFuncao.equalsIgnoreCase(MESESTRABALHADOSATECOMPETENCIA)) {
            return new MesesTrabalhadosAteCompetenciaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // MESESTRABALHADOSANO is built directly, unlike MESESTRABALHADOSATECOMPETENCIA just above.
        // Both get the whole filtered list.
        if (nomeFuncao.equalsIgnoreCase("MESESTRABALHADOSANO")) {
            return new SrhMesesTrabalhadosAnoFunction(contexto, parametros, matriculasAtivas);
        }
        
        // Only the first filtered matrícula is passed, so the list must not be empty. Example: the
        // input is [A, B], A has every day of the competência on licença sem vencimento, and B
        // belongs to another person. Filtering leaves [B], so B is the matrícula used, not A.
        if (nomeFuncao.equalsIgnoreCase("VLPORHORATRABALHO")) {
            return new SrhVlPorHoraTrabalhoFunction(contexto, matriculasAtivas.get(0), assinatura);
        }
        
        // VLPORDIACORRIDO receives the whole list, whereas VLPORHORATRABALHO above receives one
        // matrícula. With several matrículas present, the two are given different inputs.
        if (nomeFuncao.equalsIgnoreCase("VLPORDIACORRIDO")) {
            return new SrhVlPorDiaCorridoFunction(contexto, parametros, matriculasAtivas);
        }
        
        // DIASEMFERIASMES is factory-built with the whole filtered list.
        if (nomeFuncao.equalsIgnoreCase(DIASEMFERIASMES)) {
            return new DiasEmFeriasMesFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // COMPETENCIAINICIOANO builds SrhEstaNaCompetenciaInicioMatriculaFunction from contexto
        // and the list only, so signature arguments are not passed on.
        if (nomeFuncao.equalsIgnoreCase("COMPETENCIAINICIOANO")) {
            return new SrhEstaNaCompetenciaInicioMatriculaFunction(contexto, matriculasAtivas);
        }
        
        // VLPORDIAUTIL hands its factory only the first filtered matrícula, as VLPORHORATRABALHO
        // does. An empty list raises IndexOutOfBoundsException here.
        if (nomeFuncao.equalsIgnoreCase(VLPORDIAUTIL)) {
            return new VlPorDiaUtilFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));
        }
        
        // VLDIARIASMES is built directly with contexto, Parametros and the whole list.
        if (nomeFuncao.equalsIgnoreCase("VLDIARIASMES")) {
            return new SrhVlDiariasMesFunction(contexto, parametros, matriculasAtivas);
        }
        
        // DIASREMUNERACAOBASICAMES is factory-built with the whole list.
        if (nomeFuncao.equalsIgnoreCase(DIASREMUNERACAOBASICAMES)) {
            return new DiasRemuneracaoBasicaMesFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // VLCONFCALCULO calls instanciar with no matrículas; the factory has only contexto and the
        // signature to work from.
        if (nomeFuncao.equalsIgnoreCase(VLCONFCALCULO)) {
            return new VlConfCalculoFactory(contexto, assinatura).instanciar();
        }
        
        // VLCONSIGBANCO, DSCONSIGBANCO, VLCONSIGREPBANCARIO and DSCONSIGREPBANCARIO each use their
        // own factory. All four receive the whole filtered list.
        if (nomeFuncao.equalsIgnoreCase(VLCONSIGBANCO)) {
            return new VlConsignacaoBancoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(DSCONSIGBANCO)) {
            return new DsConsignacaoBancoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(VLCONSIGREPBANCARIO)) {
            return new VlConsignacaoRegpBancarioFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(DSCONSIGREPBANCARIO)) {
            return new DsConsignacaoRegpBancarioFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        // CODPESSOAFORNECEDOR, CODPESSOACREDOR and CODPESSOADEVEDOR each have a factory that
        // receives the whole filtered list.
        if (nomeFuncao.equalsIgnoreCase(CODPESSOAFORNECEDOR)) {
            return new CodPessoaFornecedorFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(CODPESSOACREDOR)) {
            return new CodPessoaCredorFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(CODPESSOADEVEDOR)) {
            return new CodPessoaDevedorFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        // In a DECIMO_2A_PARCELA calculation the décimo names here receive the input list
        // unfiltered, because the leave filter at the top is skipped for that tpCalculo.
        if (nomeFuncao.equalsIgnoreCase(VLDECIMO)) {
            return new VlDecimoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        // DSDECIMO and QUANTIDADEMESESTRABALHADOSDECIMOTERCEIRO are built directly with
        // Parametros, while VLDECIMO above and EXERCICIODECIMOCOMPL below go through factories.
        if (nomeFuncao.equalsIgnoreCase("DSDECIMO")) {
            return new SrhDsDecimoFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("QUANTIDADEMESESTRABALHADOSDECIMOTERCEIRO")) {
            return new SrhQuantidadeMesesTrabalhadosDecimoTerceiroFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(EXERCICIODECIMOCOMPL)) {
            return new ExercicioDecimoComplFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // QTDEFALTASMES and VLFALTASMES receive Parametros and the filtered list.
        if (nomeFuncao.equalsIgnoreCase("QTDEFALTASMES")) {
            return new SrhQtdeFaltasMesFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("VLFALTASMES")) {
            return new SrhVlFaltasMesFunction(contexto, parametros, matriculasAtivas);  
        }
        
        // DSQTDEFALTAS is built from contexto and the list only; signature arguments are parsed
        // but not passed on.
        if (nomeFuncao.equalsIgnoreCase("DSQTDEFALTAS")) {
            return new SrhDescricaoQtdeFaltasFunction(contexto, matriculasAtivas);  
        }
        
        // The férias names from here to VLLIQUIDOFERIAS are all factory-built with the whole
        // filtered list.
        if (nomeFuncao.equalsIgnoreCase(DIASFERIAS)) {
            return new DiasFeriasFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLFERIAS)) {
            return new VlFeriasFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(DSPERIODO)) {
            return new DsPeriodoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(VLLIQUIDOFERIAS)) {
            return new VlLiquidoFeriasFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // VLFGTS is built directly, while VLBASEFGTS below uses a factory.
        if (nomeFuncao.equalsIgnoreCase("VLFGTS")) {
            return new SrhVlFgtsFunction(contexto, parametros, matriculasAtivas);
        }
        
        // Unlike most factories here, VlBaseFgtsFactory is built with no arguments and receives
        // contexto, Parametros and the list in instanciar. It gets the parsed parameters rather
        // than the AssinaturaFunction.
        if (nomeFuncao.equalsIgnoreCase("VLBASEFGTS")) {
            return new VlBaseFgtsFactory().instanciar(contexto, parametros, matriculasAtivas);
        }
        
        // VLFUNCAOGRATIFICADA is factory-built with the whole filtered list.
        if (nomeFuncao.equalsIgnoreCase(VLFUNCAOGRATIFICADA)) {
            return new VlFuncaoGratificadaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // All eleven horas extras names from here to VLDSRMEDIAHORASEXTRASPA pass only
        // matriculasAtivas.get(0). Example: the input is [A, B] of the same person, where A is an
        // efetivo fully on leave and B is an active comissionado. Filtering keeps both, so these
        // functions still receive A, while with B listed first they would receive B.
        if (nomeFuncao.equalsIgnoreCase("VLPORHORAEXTRA")) {
            return new SrhVlPorHoraExtraMatriculaFunction(contexto, assinatura, matriculasAtivas.get(0));
        }
        
        if (nomeFuncao.equalsIgnoreCase("QTDEHORASEXTRASMES")) {
            return new SrhQuantidadeHorasExtrasMesFunction(contexto, assinatura, matriculasAtivas.get(0));  
        }
        
        // These ANO and PA quantity factories take a single matrícula. The plantão counterparts
        // QTDEPLANTOESANO and QTDEPLANTOESPA further down take the whole list.
        if (nomeFuncao.equalsIgnoreCase(QTDEHORASEXTRASANO)) {
            return new QtdeHorasExtrasAnoFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));  
        }
        if (nomeFuncao.equalsIgnoreCase(QTDEHORASEXTRASPA)) {
            return new QtdeHorasExtrasPAFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));  
        }
        
        if (nomeFuncao.equalsIgnoreCase("VLHORASEXTRASMES")) {
            return new SrhValorHorasExtrasMesMatriculaFunction(contexto, assinatura, matriculasAtivas.get(0));
        }
        // VLDSRHORASEXTRAS follows the same single-matrícula rule as the other horas extras names,
        // so its result reflects one matrícula even when the person has several.
        if (nomeFuncao.equalsIgnoreCase(VLDSRHORASEXTRAS)) {
            return new VlDSRHorasExtrasFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));
        }
        if (nomeFuncao.equalsIgnoreCase(MEDIAHORASEXTRASANO)) {
            return new MediaHorasExtrasAnoFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));
        }
        
        if (nomeFuncao.equalsIgnoreCase(MEDIAHORASEXTRASPA)) {
            return new MediaHorasExtrasPAFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLMEDIAHORASEXTRASANO)) {
            return new VlMediaHorasExtrasAnoFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));
        }
        if (nomeFuncao.equalsIgnoreCase(VLMEDIAHORASEXTRASPA)) {
            return new VlMediaHorasExtrasPAFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));
        }
        
        // VLDSRMEDIAHORASEXTRASPA is the last of the horas extras names restricted to the first
        // matrícula; from here on, IRRF names go back to the whole list.
        if (nomeFuncao.equalsIgnoreCase(VLDSRMEDIAHORASEXTRASPA)) {
            return new VlDSRMediaHorasExtrasPAFactory(contexto, assinatura).instanciar(matriculasAtivas.get(0));
        }
        
        // The IRRF names from here to VLDESCONTOIRRF use factories with the whole filtered list,
        // except VLDEDUCAOPORDEPENDENTEIRRF just below.
        if (nomeFuncao.equalsIgnoreCase(NRDEPENDENTESIRRF)) {
            return new NrDependentesIRRFFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // VLDEDUCAOPORDEPENDENTEIRRF's factory is called with no matrículas, so only contexto and
        // the signature reach it.
        if (nomeFuncao.equalsIgnoreCase(VLDEDUCAOPORDEPENDENTEIRRF)) {
            return new VlDeducaoPorDependenteIRRFFactory(contexto, assinatura).instanciar();
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLDEDUCAODEPENDENTESIRRF)) {
            return new VlDeducaoDependentesFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // VLBASEIRRF, ALIQUOTAIRRF, VLDEDUCAOIRRF and VLDESCONTOIRRF are separate factories. Each
        // one rebuilds its object from contexto and the signature on every call.
        if (nomeFuncao.equalsIgnoreCase(VLBASEIRRF)) {
            return new VlBaseIRRFFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(ALIQUOTAIRRF)) {
            return new AliquotaIRRFFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLDEDUCAOIRRF)) {
            return new VlDeducaoIRRFFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLDESCONTOIRRF)) {
            return new VlDescontoIRRFFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // SE is handed no matrícula list, only contexto and Parametros; OU and E below follow the
        // same shape. Because "SE" and "E" are matched as whole names, a longer name containing
        // those letters never reaches these branches.
        if (nomeFuncao.equalsIgnoreCase("SE")) {
            return new SrhSeFunction(contexto, parametros);
        }
        
        // The VLREMUNERACAOBASICA names from here to VLREMUNERACAOBASICAACRPPS2 each have their
        // own factory and receive the whole filtered list.
        if (nomeFuncao.equalsIgnoreCase(VLREMUNERACAOBASICA)) {
            return new VlRemuneracaoBasicaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLREMUNERACAOBASICAACRGPS1)) {
            return new VlRemuneracaoBasicaAcRgps1Factory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLREMUNERACAOBASICAACRGPS2)) {
            return new VlRemuneracaoBasicaAcRgps2Factory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLREMUNERACAOBASICAACRPPS1)) {
            return new VlRemuneracaoBasicaAcRpps1Factory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLREMUNERACAOBASICAACRPPS2)) {
            return new VlRemuneracaoBasicaAcRpps2Factory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // CARGAHORARIAMENSALCARGO and CARGAHORARIAMENSALMATRICULA are built from contexto and the
        // list only, without Parametros.
        if (nomeFuncao.equalsIgnoreCase("CARGAHORARIAMENSALCARGO")) {
            return new SrhCargaHorariaMensalCargoFunction(contexto, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("CARGAHORARIAMENSALMATRICULA")) {
            return new SrhCargaHorariaMensalMatriculaFunction(contexto, matriculasAtivas);
        }
        
        // VLREMUNERACAOFIXA is factory-built with the whole list.
        if (nomeFuncao.equalsIgnoreCase(VLREMUNERACAOFIXA)) {
            return new VlRemuneracaoFixaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // FORMULAPENSAOALIMENTICIA and CPFBENEFICIARIOPENSAOALIMENTICIA go through factories that
        // receive the filtered list.
        if (nomeFuncao.equalsIgnoreCase(FORMULAPENSAOALIMENTICIA)) {
            return new FormulaPensaoAlimenticiaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(CPFBENEFICIARIOPENSAOALIMENTICIA)) {
            return new CpfBeneficiarioPensaoAlimenticiaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // CODPESSOAFISICAMATRICULA and CODPESSOAFISICA are distinct whole names. The longer one
        // never falls into the shorter one's branch, and the two factories differ: this one
        // receives the list, the other receives none.
        if (nomeFuncao.equalsIgnoreCase(CODPESSOAFISICAMATRICULA)) {
            return new CodPessoaFisicaMatriculaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(CODPESSOAJURIDICAPREVIDENCIA)) {
            return new CodPessoaJuridicaPrevidenciaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(CODPESSOAJURIDICAENTIDADE)) {
            return new CodPessoaJuridicaEntidadeFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(CODPESSOAFISICABENEFICIARIO)) {
            return new CodPessoaFisicaBeneficiarioFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // CODPESSOAFISICA and CODPESSOAJURIDICA call instanciar with no matrículas, so they work
        // from contexto and the signature alone.
        if (nomeFuncao.equalsIgnoreCase(CODPESSOAFISICA)) {
            return new CodPessoaFisicaFactory(contexto, assinatura).instanciar();
        }
        
        if (nomeFuncao.equalsIgnoreCase(CODPESSOAJURIDICA)) {
            return new CodPessoaJuridicaFactory(contexto, assinatura).instanciar();
        }
        
        // The plantão names from here to VLMEDIAPLANTOESPA all pass the whole filtered list, for
        // MES, ANO and PA alike. This contrasts with the horas extras names, which pass one
        // matrícula.
        if (nomeFuncao.equalsIgnoreCase(VLPLANTAO)) {
            return new VlPlantaoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLPLANTOESMES)) {
            return new VlPlantoesMesFactory(contexto, assinatura).instanciar(matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase(QTDEPLANTOESMES)) {
            return new QtdePlantoesMesFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(QTDEPLANTOESANO)) {
            return new QtdePlantoesAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(QTDEPLANTOESPA)) {
            return new QtdePlantoesPAFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(MEDIAPLANTOESANO)) {
            return new MediaPlantoesAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(MEDIAPLANTOESPA)) {
            return new MediaPlantoesPAFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLMEDIAPLANTOESANO)) {
            return new VlMediaPlantoesAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLMEDIAPLANTOESPA)) {
            return new VlMediaPlantoesPAFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // VLBASEPREVIDENCIA is built directly, while ALIQUOTAPREVIDENCIA and VLDESCONTOPREVIDENCIA
        // below use factories; all three see the filtered list.
        if (nomeFuncao.equalsIgnoreCase("VLBASEPREVIDENCIA")) {
            return new SrhValorBasePrevidenciaFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(ALIQUOTAPREVIDENCIA)) {
            return new AliquotaPrevidenciaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLDESCONTOPREVIDENCIA)) {
            return new VlDescontoPrevidenciFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // Among the patronal rates, ALIQUOTAPATRONAL and ALIQUOTAPATRONALRATFAP are built directly
        // with Parametros, while the SUPLEMENTAR and TAXAADM variants go through factories with
        // the signature.
        if (nomeFuncao.equalsIgnoreCase("ALIQUOTAPATRONAL")) {
            return new SrhAliquotaPatronalFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(ALIQUOTAPATRONALSUPLEMENTAR)) {
            return new AliquotaPatronalSuplementarFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(ALIQUOTAPATRONALTAXAADM)) {
            return new AliquotaPatronalTaxaAdmFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("ALIQUOTAPATRONALRATFAP")) {
            return new SrhAliquotaPatronalRatFapFunction(contexto, parametros, matriculasAtivas);
        }
        
        // The VLPATRONAL names repeat the same split: plain and RATFAP are built directly,
        // SUPLEMENTAR and TAXAADM come from factories.
        if (nomeFuncao.equalsIgnoreCase("VLPATRONAL")) {
            return new SrhVlPatronalFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLPATRONALSUPLEMENTAR)) {
            return new VlPatronalSuplementarFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLPATRONALTAXAADM)) {
            return new VlPatronalTaxaAdmFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("VLPATRONALRATFAP")) {
            return new SrhVlPatronalRatFapFunction(contexto, parametros, matriculasAtivas);
        }
        
        // DIASPREVENTIDADE is built from contexto and the list only, without Parametros.
        if (nomeFuncao.equalsIgnoreCase("DIASPREVENTIDADE")) {
            return new SrhDiasPrevEntidadeMatriculaFunction(contexto, matriculasAtivas);
        }
        
        // VLSALDOSALARIO, MESRESCISAO and ANORESCISAO each use their own factory with the whole
        // filtered list.
        if (nomeFuncao.equalsIgnoreCase(VLSALDOSALARIO)) {
            return new VlSaldoSalarioFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(MESRESCISAO)) {
            return new MesRescisaoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(ANORESCISAO)) {
            return new AnoRescisaoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // NRDEPENDENTESSALARIOFAMILIA takes the signature before the list, unlike several other
        // constructors here that take the list first.
        if (nomeFuncao.equalsIgnoreCase("NRDEPENDENTESSALARIOFAMILIA")) {
            return new SrhNrDependentesSalarioFamiliaFunction(contexto, assinatura, matriculasAtivas);
        }
        
        // VALORVALETRANSPORTE, VALORVALEALIMENTACAO and VALORLIQUIDOADIANTAMENTOSALARIO receive
        // contexto and the list only. Arguments written in their signatures are not passed on.
        if (nomeFuncao.equalsIgnoreCase("VALORVALETRANSPORTE")) {
            return new SrhValorValeTransporteFunction(contexto, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("VALORVALEALIMENTACAO")) {
            return new SrhValorValeAlimentacaoFunction(contexto, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("VALORLIQUIDOADIANTAMENTOSALARIO")) {
            return new SrhValorLiquidoAdiantamentoSalarioFunction(contexto, matriculasAtivas);
        }
        
        // VLCOTASALARIOFAMILIA and VLSALARIOFAMILIA are factory-built with the whole filtered
        // list.
        if (nomeFuncao.equalsIgnoreCase(VLCOTASALARIOFAMILIA)) {
            return new VlCotaSalarioFamiliaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(VLSALARIOFAMILIA)) {
            return new VlSalarioFamiliaFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // VLSALARIOMINIMO and VLCOMPLEMENTOSALARIOMINIMO use factories that receive the whole
        // list.
        if (nomeFuncao.equalsIgnoreCase(VLSALARIOMINIMO)) {
            return new VlSalarioMinimoFunctionFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }

        if (nomeFuncao.equalsIgnoreCase(VLCOMPLEMENTOSALARIOMINIMO)) {
            return new VlComplementoSalarioMinimoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        // The lançado names from here to MEDIAVLLANCADOPA each have their own factory, and all
        // receive the whole filtered list.
        if (nomeFuncao.equalsIgnoreCase(VLLANCADO)) {
            return new VlLancadoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(DSVLLANCADO)) {
            return new DsVlLancadoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(TOTALVLLANCADOANO)) {
            return new TotalVlLancadoAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(MEDIAVLLANCADOANO)) {
            return new MediaVlLancadoAnoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(TOTALVLLANCADOPA)) {
            return new TotalVlLancadoPeriodoAquisitivoFactory(contexto, assinatura).instanciar(matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase(MEDIAVLLANCADOPA)) {
            return new MediaVlLancadoPeriodoAquisitivoFactory(contexto,assinatura).instanciar(matriculasAtivas);
        }
        
        // VLEXP gets contexto and Parametros only, so it is independent of the matrículas.
        if (nomeFuncao.equalsIgnoreCase("VLEXP")) {
            return new SrhVlExpFunction(contexto, parametros);
        }
        
        // TIPOCALCULOFERIAS receives the list, while TIPOCALCULODECIMO next receives contexto
        // alone.
        if (nomeFuncao.equalsIgnoreCase(TIPOCALCULOFERIAS)) {
            return new SrhTipoCalculoFeriasMatriculaFunction(contexto, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(TIPOCALCULODECIMO)) {
            return new SrhTipoCalculoDecimoFunction(contexto);
        }
        // MAIUSCULO is given the AssinaturaFunction rather than Parametros, and no matrículas.
        if (nomeFuncao.equalsIgnoreCase("MAIUSCULO")) {
            return new MaiusculoFunction(contexto, assinatura);
        }        
        // OU and E mirror SE: contexto and Parametros only, with no matrícula list.
        if (nomeFuncao.equalsIgnoreCase("OU")) {
            return new SrhOuFunction(contexto, parametros);
        }        
        
        if (nomeFuncao.equalsIgnoreCase("E")) {
            return new SrhEFunction(contexto, parametros);
        }        
        
        // TIPOPREVIDENCIA is built from contexto and the list only.
        if (nomeFuncao.equalsIgnoreCase("TIPOPREVIDENCIA")) {
            return new TipoPrevidenciaFunction(contexto, matriculasAtivas);
        }        

        // VLTOTALVANTAGENS and VLTOTALLIQUIDO receive the AssinaturaFunction, while
        // VLTOTALDESCONTOS between them does not. Arguments in a VLTOTALDESCONTOS signature are
        // therefore not passed on.
        if (nomeFuncao.equalsIgnoreCase("VLTOTALVANTAGENS")) {
            return new SrhValorTotalVantagensMensalFunction(contexto, matriculasAtivas, assinatura);
        }        

        if (nomeFuncao.equalsIgnoreCase("VLTOTALDESCONTOS")) {
            return new SrhValorTotalDescontosMensalFunction(contexto, matriculasAtivas);
        }        

        if (nomeFuncao.equalsIgnoreCase("VLTOTALLIQUIDO")) {
            return new SrhValorTotalLiquidoMensalFunction(contexto, matriculasAtivas, assinatura);
        }    
        
        // MATRICULACALCULACOMPLSALARIOMINIMO, ACRPPS and ACRGPS receive contexto and the filtered
        // list only.
        if (nomeFuncao.equalsIgnoreCase("MATRICULACALCULACOMPLSALARIOMINIMO")) {
            return new SrhMatriculaCalculaComplSalarioMinimoMatriculaFunction(contexto, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("ACRPPS")) {
            return new SrhAgentePoliticoComissionadoEfeitvoRPPSMatriculasFunction(contexto, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("ACRGPS")) {
            return new SrhAgentePoliticoComissionadoEfeitvoRGPSMatriculasFunction(contexto, matriculasAtivas);
        }    
        
        // This factory is built with no arguments and takes the list first, then contexto and the
        // signature, in instanciar. The order differs from the other factories here, but the types
        // keep a mix-up from compiling.
        if (nomeFuncao.equalsIgnoreCase("TIPOCOMBINACAOMATRICULA")) {
            return new SrhTipoCombinacaoMatriculaFunctionFactory().instanciar(matriculasAtivas, contexto, assinatura);
        }    
        
        // NRMESCOMPETENCIACORRENTE receives only contexto, so neither the matrículas nor the
        // signature arguments reach it.
        if (nomeFuncao.equalsIgnoreCase("NRMESCOMPETENCIACORRENTE")) {
            return new SrhNrMesCompetenciaCorrenteFunction(contexto);
        }    
        
        // VLADIANTAMENTODECIMO and VALORLIQUIDOREDUTORCONSTITUCIONAL are built directly with
        // Parametros and the filtered list.
        if (nomeFuncao.equalsIgnoreCase("VLADIANTAMENTODECIMO")) {
            return new SrhVlAdiantamentoDecimoFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("VALORLIQUIDOREDUTORCONSTITUCIONAL")) {
            return new SrhValorLiquidoRedutorConstitucionalMensalFunction(contexto, parametros, matriculasAtivas);  
        }
        
        // ALIQUOTAPATRONALAGENTENOCIVO receives contexto and the list only.
        if (nomeFuncao.equalsIgnoreCase("ALIQUOTAPATRONALAGENTENOCIVO")) {
            return new SrhAliquotaPatronalAgenteNocivoFunction(contexto, matriculasAtivas);
        }
        
        // The four beneficiário names from here to MESESDECIMOBENEFICIARIO are built directly with
        // Parametros and the filtered list.
        if (nomeFuncao.equalsIgnoreCase("VLREMUNERACAOBENEFICIARIO")) {
            return new SrhVlRemuneracaoProporcionalBeneficiarioFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("DIASREMUNERACAOBENEFICIARIO")) {
            return new SrhDiasRemuneracaoBeneficiarioFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("VLDECIMOBENEFICIARIO")) {
            return new SrhVlDecimoBeneficiarioFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("MESESDECIMOBENEFICIARIO")) {
            return new SrhMesesDecimoBeneficiarioFunction(contexto, parametros, matriculasAtivas);
        }
        
        // VLNIVELSALARIAL is given the AssinaturaFunction before the list.
        if (nomeFuncao.equalsIgnoreCase("VLNIVELSALARIAL")) {
            return new SrhVlNivelSalarialFunction(contexto, assinatura, matriculasAtivas);
        }
        
        // VALORLICENCAPREMIO takes the list and then the signature, while DIASLICENCAPREMIO next
        // takes the list and then Parametros.
        if (nomeFuncao.equalsIgnoreCase("VALORLICENCAPREMIO")) {
            return new SrhValorLicencaPremioFunction(contexto, matriculasAtivas, assinatura);
        }
        
        if (nomeFuncao.equalsIgnoreCase("DIASLICENCAPREMIO")) {
            return new SrhDiasLicencaPremioFunction(contexto, matriculasAtivas, parametros);
        }
        
        // ALIQUOTAAGENTEINTEGRADOR is built from contexto and the list only.
        if (nomeFuncao.equalsIgnoreCase("ALIQUOTAAGENTEINTEGRADOR")) {
            return new SrhAliquotaAgenteIntegradorFunction(contexto, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("DIASPLANOSAUDE")) {
            return new SrhDiasNoPlanoDeSaudeNacompetenciaFunction(contexto, parametros, matriculasAtivas);
        }
        
        // VALORPLANOSAUDEDEPENDENTE and VALORLIQUIDOPLANOSAUDE below build the same class from the
        // same arguments. The resulting object is not told which of the two names was used.
        if (nomeFuncao.equalsIgnoreCase("VALORPLANOSAUDEDEPENDENTE")) {
            return new SrhValorLiquidoPlanoSaudeFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("VALORLIQUIDOPLANOSAUDE")) {
            return new SrhValorLiquidoPlanoSaudeFunction(contexto, parametros, matriculasAtivas);
        }
        
        // CASTVALOR is built directly with Parametros and the filtered list.
        if (nomeFuncao.equalsIgnoreCase("CASTVALOR")) {
            return new SrhCastValorFunction(contexto, parametros, matriculasAtivas);
        }
       
        // IDADE here and IDADEVALIDA further down are separate exact names, each built with
        // Parametros and the filtered list.
        if (nomeFuncao.equalsIgnoreCase("IDADE")) {
            return new SrhIdadeNaCompetenciaFunction(contexto, parametros, matriculasAtivas);
        }
        
        // CODOPERADORAPLANOSAUDE and CODPESSOADEPENDENTE receive Parametros and the list.
        if (nomeFuncao.equalsIgnoreCase("CODOPERADORAPLANOSAUDE")) {
            return new SrhCodigoPessoaOperadoraPlanoSaudeFunction(contexto, parametros, matriculasAtivas);
        }
        
        if (nomeFuncao.equalsIgnoreCase("CODPESSOADEPENDENTE")) {
            return new SrhCodigoPessoaDependenteFunction(contexto, parametros, matriculasAtivas);
        }
        
        // QUANTIDADEDIASACONSIDERARNOMES is given no matrículas, only contexto and Parametros.
        if (nomeFuncao.equalsIgnoreCase("QUANTIDADEDIASACONSIDERARNOMES")) {
            return new SrhQuantidadeDiasAConsiderarNoMesFunction(contexto, parametros);
        }
        
        // MOTIVORESCISAO and INFORMACAOCALCULODEPENDENTE take the list before Parametros.
        if (nomeFuncao.equalsIgnoreCase("MOTIVORESCISAO")) {
            return new SrhMotivoRescisaoFunction(contexto, matriculasAtivas, parametros); 
        }
        
        if (nomeFuncao.equalsIgnoreCase("INFORMACAOCALCULODEPENDENTE")) {
            return new SrhInformacaoCalculoDependente(contexto, matriculasAtivas, parametros);  
        }
        
        // FERIASQUANTIDADEDIASPERIODOGOZOCOMPETENCIA takes Parametros before the list.
        if (nomeFuncao.equalsIgnoreCase("FERIASQUANTIDADEDIASPERIODOGOZOCOMPETENCIA")) {
            return new SrhFeriasQuantidadeDiasPeriodoGozoCompetenciaFunction(contexto, parametros, matriculasAtivas); 
        }
        
        // COMBINACAOMATRICULACOMEFETIVO receives the filtered list, so an efetivo fully on leave
        // appears in it only when the same person has a qualifying active matrícula or the filter
        // was bypassed.
        if (nomeFuncao.equalsIgnoreCase("COMBINACAOMATRICULACOMEFETIVO")) {
            return new SrhCombinacaoMatriculaEfetivo(contexto, matriculasAtivas, parametros); 
        }
        
        // CONTEMMATRICULA is built with Parametros and the filtered list.
        if (nomeFuncao.equalsIgnoreCase(CONTEMMATRICULA)) {
            return new SrhContemMatriculaFunction(contexto, parametros, matriculasAtivas); 
        }
        
        // MESANIVERSARIO is the one branch given the original matriculas instead of
        // matriculasAtivas. Example: in a monthly calculation where A is fully on leave with no
        // qualifying matrícula, the other names see [B] but this one sees [A, B], and it sees null
        // if null was passed in.
        if (nomeFuncao.equalsIgnoreCase(MESANIVERSARIO)) {
            return new SrhMesAniversarioFunction(contexto, matriculas);
        }
        
        // CONTEMTIPOCALCULO receives contexto and Parametros only.
        if (nomeFuncao.equalsIgnoreCase(CONTEMTIPOCALCULO)) {
            return new SrhContemTipoCalculoFunction(contexto, parametros);
        }
        
        if (nomeFuncao.equalsIgnoreCase("IDADEVALIDA")) {
            return new SrhIdadeValidaNaCompetenciaFunction(contexto, parametros, matriculasAtivas);
        }
        
        // PERCENTUALDIREITOPORAFASTAMENTO gets the AssinaturaFunction and the filtered list.
        if (nomeFuncao.equalsIgnoreCase("PERCENTUALDIREITOPORAFASTAMENTO")) {
            return new SrhPercentualDireitoPorAfastamentoFunction(contexto, assinatura, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase("VALORREMUNERACAOBASICACOMCOMPLEMENTOSALARIOMINIMO")) {
            return new SrhValorRemuneracaoBasicaComComplementoSalarioMinimoFunction(contexto, matriculasAtivas);  
        }
        // DIASTRABALHADOSCOMDIASSEMVENCIMENTO receives the filtered list. A matrícula whose whole
        // competência is licença sem vencimento can be absent from it, as described above.
        if (nomeFuncao.equalsIgnoreCase("DIASTRABALHADOSCOMDIASSEMVENCIMENTO")) {
            return new SrhDiasTrabalhadosComDiasSemVencimentoFunction(contexto, matriculasAtivas, parametros);  
        }
        
        // VALORFGTSDECIMOESOCIAL and BASEFGTSDECIMOESOCIAL are built directly with Parametros and
        // the filtered list.
        if (nomeFuncao.equalsIgnoreCase("VALORFGTSDECIMOESOCIAL")) {
            return new SrhValorFgtsDecimoEsocialFunction(contexto, parametros, matriculasAtivas);  
        }
        
        if (nomeFuncao.equalsIgnoreCase("BASEFGTSDECIMOESOCIAL")) {
            return new SrhBaseFgtsDecimoEsocialFunction(contexto, parametros, matriculasAtivas);  
        }
        // The names from here to VLSALARIOPARTICIPACAOPREVIDENCIACOMPLEMENTAR are built directly.
        // TETOPREVIDENCIACOMPLEMENTAR and VLTETOPREVIDENCIAGERAL take contexto alone; the rest
        // take Parametros and the list.
        if (nomeFuncao.equalsIgnoreCase(VLDESCONTOPREVIDENCIACOMPLEMENTAR)) {
            return new SrhDescontoPrevidenciaComplementarFunction(contexto, parametros, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(VLBASEPREVIDENCIACOMPLEMENTAR)) {
            return new SrhValorBasePrevidenciaComplementarFunction(contexto, parametros, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(VLPATRONALPREVIDENCIACOMPLEMENTAR)) {
            return new SrhPatronalPrevidenciaComplementarFunction(contexto, parametros, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(ALIQUOTAPREVIDENCIACOMPLEMENTAR)) {
            return new SrhAliquotaPrevidenciaComplementarFunction(contexto, parametros, matriculasAtivas);
        }
        // TETOPREVIDENCIACOMPLEMENTAR ignores both matrículas and signature arguments, since only
        // contexto is passed.
        if (nomeFuncao.equalsIgnoreCase(TETOPREVIDENCIACOMPLEMENTAR)) {
            return new SrhValorTetoPrevidenciaComplementarFunction(contexto);
        }
        if (nomeFuncao.equalsIgnoreCase(VLTETOPREVIDENCIAGERAL)) {
            return new SrhValorTetoPrevidenciaGeralFunction(contexto);
        }
        if (nomeFuncao.equalsIgnoreCase(VLSALARIOPARTICIPACAOPREVIDENCIACOMPLEMENTAR)) {
            return new SrhValorSalarioParticipacaoPrevidenciaComplementarFunction(contexto, parametros, matriculasAtivas);
        }
        // The RPC names from here to VLTETORPCPARTICIPANTE share the contexto, Parametros and list
        // shape.
        if (nomeFuncao.equalsIgnoreCase(VLDESCONTORPCVALORFIXO)) {
            return new SrhDescontoRpcValorFixoFunction(contexto, parametros, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(VLALIQUOTARPCPATRONAL)) {
            return new SrhAliquotaRpcPatronalFunction(contexto, parametros, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(VLTETORPCPATRONAL)) {
            return new SrhTetoRpcPatronalFunction(contexto, parametros, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(VLPERCENTUALRPCPARTICIPANTE)) {
            return new SrhPercentualRpcParticipanteFunction(contexto, parametros, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase(VLTETORPCPARTICIPANTE)) {
            return new SrhTetoRpcParticipanteFunction(contexto, parametros, matriculasAtivas);
        }
        // The two SERVIDORORIGINADOR names receive Parametros and the filtered list.
        if (nomeFuncao.equalsIgnoreCase("VLDESCONTOPREVIDENCIARPPSSERVIDORORIGINADOR")) {
            return new SrhValorDescontoPrevidenciaRppsServidorOriginadorFunction(contexto, parametros, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase("VLBASEPREVIDENCIARPPSSERVIDORORIGINADOR")) {
            return new SrhValorBasePrevidenciaRppsServidorOriginadorFunction(contexto, parametros, matriculasAtivas);
        }
        // VALORLICENCAPESSOAFAMILIA passes the first filtered matrícula only, so the list must
        // hold at least one entry.
        if (nomeFuncao.equalsIgnoreCase("VALORLICENCAPESSOAFAMILIA")) {
            return new SrhValorLicencaPessoaFamiliaFunction(contexto, parametros, matriculasAtivas.get(0));
        }
        if (nomeFuncao.equalsIgnoreCase("VALORDIFERENCANIVELSALARIALVENCIMENTOEFETIVO")) {
            return new SrhValorDiferencaNivelSalarialVencimentoEfetivoFunction(contexto, parametros, matriculasAtivas);
        }
        // VLCARGAHORARIA and CARGAHORARIAVALOR further down build different classes, both from
        // contexto, the list and Parametros.
        if (nomeFuncao.equalsIgnoreCase("VLCARGAHORARIA")) {
            return new SrhVlCargaHorariaFunction(contexto, matriculasAtivas, parametros);
        }
        // VALORCOMPLEMENTARPORDEPENDENTE passes only the first filtered matrícula together with
        // Parametros.
        if (nomeFuncao.equalsIgnoreCase("VALORCOMPLEMENTARPORDEPENDENTE")) {
            return new SrhValorComplementarPorDependenteFunction(contexto, matriculasAtivas.get(0), parametros);
        }
        // VALORPERCENTUALPISPASEP receives contexto alone.
        if (nomeFuncao.equalsIgnoreCase("VALORPERCENTUALPISPASEP")) {
            return new SrhValorPercentualPisPasepFunction(contexto);
        }
        if (nomeFuncao.equalsIgnoreCase("CARGAHORARIAVALOR")) {
            return new SrhCargaHorariaValorFunction(contexto, matriculasAtivas, parametros);
        }
        // VALORMEDIAANUALCOMPETENCIAREAJUSTE passes the first filtered matrícula only, so an empty
        // list throws before the constructor runs.
        if (nomeFuncao.equalsIgnoreCase("VALORMEDIAANUALCOMPETENCIAREAJUSTE")) {
            return new SrhValorMediaAnualCompetenciaReajusteFunction(contexto, matriculasAtivas.get(0), parametros);
        }
        if (nomeFuncao.equalsIgnoreCase("VALORBASEPREVIDENCIAPISPASEP")) {
            return new SrhValorBasePrevidenciaPisPasepFunction(contexto, parametros, matriculasAtivas);
        }
        // VALORMEDIADURANTEAFASTAMENTO takes the signature before the list, while
        // DIASAFASTADOCOMPETENCIA below takes the list first.
        if (nomeFuncao.equalsIgnoreCase("VALORMEDIADURANTEAFASTAMENTO")) {
            return new SrhValorMediaDuranteAfastamentoFunction(contexto, assinatura, matriculasAtivas);
        }
        if (nomeFuncao.equalsIgnoreCase("DIASAFASTADOCOMPETENCIA")) {
            return new SrhDiasAfastadosCompetenciaFunction(contexto, matriculasAtivas, assinatura);
        }
        // VALORDEDUCAOIRRFSIMPLIFICADO and VALORISENTOIMPOSTORENDAINATIVO both take the list
        // first, followed by the signature or the Parametros respectively.
        if (nomeFuncao.equalsIgnoreCase("VALORDEDUCAOIRRFSIMPLIFICADO")) {
            return new SrhValorDeducaoIrrfSimplificadoMatriculasFunction(contexto, matriculasAtivas, assinatura);
        }
        if (nomeFuncao.equalsIgnoreCase("VALORISENTOIMPOSTORENDAINATIVO")) {
            return new SrhVlIsencaoTbIrImplFunction(contexto, matriculasAtivas, parametros);
        }
        // The name is read from the function class's own NOME_UPPER. isFunctionExiste uses the
        // same constant, so both lookups follow any change to it. Only the first filtered
        // matrícula is passed.
        if (nomeFuncao.equalsIgnoreCase(SrhValorContabilVerbaRraFunction.NOME_UPPER)) {
            return new SrhValorContabilVerbaRraFunction(contexto, matriculasAtivas.get(0), assinatura);
        }
        // This name also comes from NOME_UPPER on the target class, and the whole list is passed
        // with Parametros.
        if (nomeFuncao.equalsIgnoreCase(SrhValorDiferencaPrevidenciaPorAlteracaoAliquotaFunction.NOME_UPPER)) {
            return new SrhValorDiferencaPrevidenciaPorAlteracaoAliquotaFunction(contexto, matriculasAtivas, parametros);
        }
        // Both aviso prévio names pass only the first filtered matrícula and no Parametros, so
        // arguments in their signatures are not passed on.
        if (nomeFuncao.equalsIgnoreCase("QUANTIDADEDIASAVISOPREVIOINDENIZADO")) {
            return new SrhQuantidadeDiasAvisoPrevioIndenizadoFunction(contexto, matriculasAtivas.get(0));
        }
        
       if (nomeFuncao.equalsIgnoreCase("QUANTIDADEMESESDECIMOTERCEIROAVISOPREVIOINDENIZADO")) {
            return new SrhQuantidadeMesesDecimoTerceiroAvisoPrevioIndenizadoFunction(contexto, matriculasAtivas.get(0));
        }

        // Reached only when no test matched. The message embeds the whole signature text,
        // arguments included, not just the extracted name.
        throw new ExceptionBusiness("Fun\u00e7\u00e3o [" + assinaturaFunction + "] \u00e9 inv\u00e1lida.");
    }
    
    /**
     * Remove matrículas que tiveram licença sem vencimento sem agente.
     * @param contexto Contexto
     * @param matriculas Matrículas avaliadas
     * @return matrículas a calcular
     */
    private List<MatriculaCalc> removerMatriculasComAfastamentoSemVencimento(Contexto contexto, List<MatriculaCalc> matriculas) {
        // A null input yields a new empty list, never null. getFunction then keeps that empty
        // list, because its fallback only applies to a non-null input.
        if (matriculas == null) {
            return new ArrayList<>();
        } else if (matriculas.size() == 1) {
            return matriculas;
        }
        // Survivors are appended in input order, so the relative order that get(0) depends on in
        // getFunction is preserved.
        List<MatriculaCalc> matriculasParaCalcular = new ArrayList<>();
        for (MatriculaCalc matriculaCalcular : matriculas) {
            // Each matrícula is kept by default and dropped only when both tests below hold.
            Boolean adicionarMatricula = true;
            // The leave test runs first; because && short-circuits, the scan of the other
            // matrículas happens only for a matrícula fully on leave. Example: the input is [A, B,
            // C]. A is an efetivo of person P fully on leave, B is P's active comissionado, and C
            // belongs to another person and is fully on leave with no other matrícula. A is kept
            // because of B, B is kept, C is dropped, and the result is [A, B].
            if (contexto.getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(matriculaCalcular.getPessoaPublica().getIdPessoaPublica(), contexto.getCompetenciaCalculo()) && 
                    !contemAgentePoliticoComissionadoAtivo(matriculaCalcular.getPessoaPublica(), matriculas, contexto.getCompetenciaCalculo(), contexto)) {
                adicionarMatricula = false;
            }
            if (adicionarMatricula) {
                matriculasParaCalcular.add(matriculaCalcular);
            }
        }
        // May be empty when every matrícula was dropped. getFunction then falls back to the
        // original list.
        return matriculasParaCalcular;
    }

    /**
     * Verifica se contém agente comissionado ou agente agente político ativo.
     * @param pessoaPublica Pessoa pública
     * @param listMatriculaCalc MatriculaCalc
     * @param competencia Competencia
     * @param contexto Contexto
     * @return Retorna TRUE quando há agente comissionado ou agente agente político ativo
     */
    private boolean contemAgentePoliticoComissionadoAtivo(
            final SrhPessoaPublicaModel pessoaPublica, 
            final List<MatriculaCalc> listMatriculaCalc, 
            final SrhCompetenciaModel competencia,
            final Contexto contexto) {
        // Starts false and only ever becomes true, so the result is whether any entry in the list
        // matches all three tests.
        Boolean contemComissionadoOuAgentePoliticoSemAfastamento = false;
        // The whole list is scanned, including the matrícula being judged. That entry matches by
        // person, but it fails the last test whenever this method is reached, because it is fully
        // on leave.
        for (MatriculaCalc matriculaCalc : listMatriculaCalc) {
            // Matrículas are grouped by the codPessoa of their pessoa física, while leave is
            // looked up per idPessoaPublica. Two matrículas of one person therefore match here
            // even though their leave is judged separately. The codPessoa on each scanned entry
            // must be non-null, since equals is called on it.
            if (matriculaCalc.getPessoaPublica().getPessoaFisica().getCodPessoa().equals(pessoaPublica.getPessoaFisica().getCodPessoa()) &&
                    isPessoaPublicaQueRecebeVantagensDoEfetivo(matriculaCalc) && !contexto.getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(matriculaCalc.getPessoaPublica().getIdPessoaPublica(), competencia)) {
                contemComissionadoOuAgentePoliticoSemAfastamento = true;
            }
        }
        return contemComissionadoOuAgentePoliticoSemAfastamento;
    }
    
    private boolean isPessoaPublicaQueRecebeVantagensDoEfetivo(final MatriculaCalc matriculaCalc) {
        // Any one of the three flags is enough. An entry that is both comissionado and conselheiro
        // counts once, as it would with one flag.
        return matriculaCalc.getPessoaPublica().ehComissionado() ||
               matriculaCalc.getPessoaPublica().ehAgentePolitico() ||
               matriculaCalc.getPessoaPublica().isConselheiro();
    }
    
    /**
     * Verifica se a assinatura possui uma função correspondente.
     *
     * @param assinaturaFunction Assinatura
     * @return TRUE quando existir uma função correspondente
     */
    public boolean isFunctionExiste(final String assinaturaFunction) {
        // The signature is parsed just to get its name; no contexto or matrículas are needed, so
        // this check can run before a calculation context exists. getNomeFunction must not return
        // null, since toUpperCase is called on it.
        AssinaturaFunction assinatura = new AssinaturaFunction(assinaturaFunction);
        // Upper-casing here stands in for equalsIgnoreCase in getFunction. The entries below must
        // be upper-case, because contains compares them with equals.
        String functionAvaliar = assinatura.getNomeFunction().toUpperCase();

        // The list is rebuilt on every call, so nothing is shared between calls and the entries
        // can be edited in place without other effects.
        List<String> listFuncoes = new ArrayList<>();
        
        // Entries roughly follow the order of getFunction's tests, but order has no effect because
        // contains searches the whole list. A name must appear both here and in getFunction for
        // the two methods to agree.
        listFuncoes.add("VLTOTALAGRUPADOR");
        listFuncoes.add("VLPORHORAADICIONALNOTURNO");
        listFuncoes.add("QTDEHORASADICIONALNOTURNOMES");
        listFuncoes.add("QTDEHORASADICIONALNOTURNOANO");
        listFuncoes.add("QTDEHORASADICIONALNOTURNOPA");
        listFuncoes.add("VLHORASADICIONALNOTURNOMES");
        listFuncoes.add("MEDIAHORASADICIONALNOTURNOANO");
        listFuncoes.add("MEDIAHORASADICIONALNOTURNOPA");
        listFuncoes.add("VLMEDIAHORASADICIONALNOTURNOANO");
        listFuncoes.add("VLNIVELINICIALCARGO");
        listFuncoes.add("VLMEDIAHORASADICIONALNOTURNOPA");
        listFuncoes.add("DIASAFASTADOSSEMVENCIMENTO");
        listFuncoes.add("TOTALDIASAFASTADOSSEMVENCIMENTO");
        listFuncoes.add("MESESAFASTADOSSEMVENCIMENTOANO");
        listFuncoes.add("VLLICENCAMES");
        listFuncoes.add("VLLICENCAANO");
        listFuncoes.add("QTDEHORASATRASOMES");
        listFuncoes.add("VLATRASOSMES");
        listFuncoes.add("ALIQUOTAATS");
        listFuncoes.add("QTDEPERIODOSATS");
        listFuncoes.add("PERCENTUALPERIODOSATS");
        listFuncoes.add("QTDEANOSACUMULADOSATS");
        listFuncoes.add("PERIODOEMANOSATS");
        listFuncoes.add("VLATS");
        listFuncoes.add("DIASAFASTADOSATS");
        listFuncoes.add("DTINICIOATS");
        listFuncoes.add("DTFIMATS");
        listFuncoes.add("TOTALRENDASVARIAVEISANO");
        listFuncoes.add("TOTALCODIGOANO");
        listFuncoes.add("VLTOTALCODIGOSANO");
        listFuncoes.add("TOTALRENDASVARIAVEISPA");
        listFuncoes.add("MEDIARENDASVARIAVEISANO");
        listFuncoes.add("MEDIARENDASVARIAVEISPA");
        listFuncoes.add("VLITEMCALCULOMES");
        listFuncoes.add("VLITENSCALCULOMES");
        listFuncoes.add("VLITEMCALCULOANO");
        listFuncoes.add("VLITEMCALCULORESCISAO");
        listFuncoes.add("VLCODIGOVD");
        listFuncoes.add("DIASMESCORRIDO");
        listFuncoes.add("DIASATEDATAEXERCICIO");
        listFuncoes.add("DIASTRABALHADOSMES");
        listFuncoes.add("DIASTRABALHADOSMESPORPARAMETRO");
        listFuncoes.add("DIASUTEISMES");
        listFuncoes.add("NRFERIADOSMES");
        listFuncoes.add("NRDOMINGOSMES");
        listFuncoes.add("MESESTRABALHADOSATECOMPETENCIA");
        listFuncoes.add("MESESTRABALHADOSANO");
        listFuncoes.add("VLPORHORATRABALHO");
        listFuncoes.add("VLPORDIACORRIDO");
        listFuncoes.add("DIASEMFERIASMES");
        listFuncoes.add("COMPETENCIAINICIOANO");
        listFuncoes.add("VLPORDIAUTIL");
        listFuncoes.add("VLDIARIASMES");
        listFuncoes.add("DIASREMUNERACAOBASICAMES");
        listFuncoes.add("VLCONFCALCULO");
        listFuncoes.add("VLCONSIGBANCO");
        listFuncoes.add("DSCONSIGBANCO");
        listFuncoes.add("VLCONSIGREPBANCARIO");
        listFuncoes.add("DSCONSIGREPBANCARIO");
        listFuncoes.add("CODPESSOAFORNECEDOR");
        listFuncoes.add("CODPESSOACREDOR");
        listFuncoes.add("CODPESSOADEVEDOR");
        listFuncoes.add("VLDECIMO");
        listFuncoes.add("DSDECIMO");
        listFuncoes.add("QUANTIDADEMESESTRABALHADOSDECIMOTERCEIRO");
        listFuncoes.add("EXERCICIODECIMOCOMPL");
        listFuncoes.add("QTDEFALTASMES");
        listFuncoes.add("VLFALTASMES");
        listFuncoes.add("DSQTDEFALTAS");
        listFuncoes.add("DIASFERIAS");
        listFuncoes.add("VLFERIAS");
        listFuncoes.add("DSPERIODO");
        listFuncoes.add("VLLIQUIDOFERIAS");
        listFuncoes.add("VLFGTS");
        listFuncoes.add("VLBASEFGTS");
        listFuncoes.add("VLFUNCAOGRATIFICADA");
        listFuncoes.add("VLPORHORAEXTRA");
        listFuncoes.add("QTDEHORASEXTRASMES");
        listFuncoes.add("QTDEHORASEXTRASANO");
        listFuncoes.add("QTDEHORASEXTRASPA");
        listFuncoes.add("VLHORASEXTRASMES");
        listFuncoes.add("VLDSRHORASEXTRAS");
        listFuncoes.add("MEDIAHORASEXTRASANO");
        listFuncoes.add("MEDIAHORASEXTRASPA");
        listFuncoes.add("VLMEDIAHORASEXTRASANO");
        listFuncoes.add("VLMEDIAHORASEXTRASPA");
        listFuncoes.add("VLDSRMEDIAHORASEXTRASPA");
        listFuncoes.add("NRDEPENDENTESIRRF");
        listFuncoes.add("VLDEDUCAOPORDEPENDENTEIRRF");
        listFuncoes.add("VLDEDUCAODEPENDENTESIRRF");
        listFuncoes.add("VLBASEIRRF");
        listFuncoes.add("ALIQUOTAIRRF");
        listFuncoes.add("VLDEDUCAOIRRF");
        listFuncoes.add("VLDESCONTOIRRF");
        // "SE", "OU" and "E" must match the whole upper-cased name, so a name merely containing
        // those letters is not reported as known.
        listFuncoes.add("SE");
        listFuncoes.add("VLREMUNERACAOBASICA");
        // These four entries use the shared constants, so renaming one value keeps this list and
        // getFunction in step.
        listFuncoes.add(VLREMUNERACAOBASICAACRGPS1);
        listFuncoes.add(VLREMUNERACAOBASICAACRGPS2);
        listFuncoes.add(VLREMUNERACAOBASICAACRPPS1);
        listFuncoes.add(VLREMUNERACAOBASICAACRPPS2);
        listFuncoes.add("CARGAHORARIAMENSALCARGO");
        listFuncoes.add("CARGAHORARIAMENSALMATRICULA");
        listFuncoes.add("VLREMUNERACAOFIXA");
        listFuncoes.add("FORMULAPENSAOALIMENTICIA");
        listFuncoes.add("CPFBENEFICIARIOPENSAOALIMENTICIA");
        listFuncoes.add("CODPESSOAFISICAMATRICULA");
        listFuncoes.add("CODPESSOAJURIDICAPREVIDENCIA");
        listFuncoes.add("CODPESSOAJURIDICAENTIDADE");
        listFuncoes.add("CODPESSOAFISICABENEFICIARIO");
        listFuncoes.add("CODPESSOAFISICA");
        listFuncoes.add("CODPESSOAJURIDICA");
        listFuncoes.add("VLPLANTAO");
        listFuncoes.add("VLPLANTOESMES");
        listFuncoes.add("QTDEPLANTOESMES");
        listFuncoes.add("QTDEPLANTOESANO");
        listFuncoes.add("QTDEPLANTOESPA");
        listFuncoes.add("MEDIAPLANTOESANO");
        listFuncoes.add("MEDIAPLANTOESPA");
        listFuncoes.add("VLMEDIAPLANTOESANO");
        listFuncoes.add("VLMEDIAPLANTOESPA");
        listFuncoes.add("VLBASEPREVIDENCIA");
        listFuncoes.add("ALIQUOTAPREVIDENCIA");
        listFuncoes.add("VLDESCONTOPREVIDENCIA");
        listFuncoes.add("ALIQUOTAPATRONAL");
        listFuncoes.add("ALIQUOTAPATRONALSUPLEMENTAR");
        listFuncoes.add("ALIQUOTAPATRONALTAXAADM");
        listFuncoes.add("ALIQUOTAPATRONALRATFAP");
        listFuncoes.add("VLPATRONAL");
        listFuncoes.add("VLPATRONALSUPLEMENTAR");
        listFuncoes.add("VLPATRONALTAXAADM");
        listFuncoes.add("VLPATRONALRATFAP");
        listFuncoes.add("DIASPREVENTIDADE");
        listFuncoes.add("VLSALDOSALARIO");
        listFuncoes.add("MESRESCISAO");
        listFuncoes.add("ANORESCISAO");
        listFuncoes.add("NRDEPENDENTESSALARIOFAMILIA");
        listFuncoes.add("VALORVALETRANSPORTE");
        listFuncoes.add("VALORLIQUIDOADIANTAMENTOSALARIO");
        listFuncoes.add("VLCOTASALARIOFAMILIA");
        listFuncoes.add("VLSALARIOFAMILIA");
        listFuncoes.add("VLSALARIOMINIMO");
        listFuncoes.add("VLCOMPLEMENTOSALARIOMINIMO");
        listFuncoes.add("VLLANCADO");
        listFuncoes.add("DSVLLANCADO");
        listFuncoes.add("TOTALVLLANCADOANO");
        listFuncoes.add("MEDIAVLLANCADOANO");
        listFuncoes.add("TOTALVLLANCADOPA");
        listFuncoes.add("MEDIAVLLANCADOPA");
        listFuncoes.add("VLEXP");
        listFuncoes.add("TIPOCALCULOFERIAS");
        listFuncoes.add("TIPOCALCULODECIMO");
        listFuncoes.add("MAIUSCULO");
        listFuncoes.add("OU");
        listFuncoes.add("E");
        listFuncoes.add("TIPOPREVIDENCIA");
        listFuncoes.add("VLTOTALVANTAGENS");
        listFuncoes.add("VLTOTALDESCONTOS");
        listFuncoes.add("VLTOTALLIQUIDO");
        listFuncoes.add("MATRICULACALCULACOMPLSALARIOMINIMO");
        listFuncoes.add("ACRPPS");
        listFuncoes.add("ACRGPS");
        listFuncoes.add("TIPOCOMBINACAOMATRICULA");
        listFuncoes.add("NRMESCOMPETENCIACORRENTE");
        listFuncoes.add("VLADIANTAMENTODECIMO");
        listFuncoes.add("VALORLIQUIDOREDUTORCONSTITUCIONAL");
        listFuncoes.add("ALIQUOTAPATRONALAGENTENOCIVO");
        listFuncoes.add("VLREMUNERACAOBENEFICIARIO");
        listFuncoes.add("DIASREMUNERACAOBENEFICIARIO");
        listFuncoes.add("VLDECIMOBENEFICIARIO");
        listFuncoes.add("MESESDECIMOBENEFICIARIO");
        listFuncoes.add("VLNIVELSALARIAL");
        listFuncoes.add("VALORLICENCAPREMIO");
        listFuncoes.add("DIASLICENCAPREMIO");
        listFuncoes.add("ALIQUOTAAGENTEINTEGRADOR");
        listFuncoes.add("DIASPLANOSAUDE");
        listFuncoes.add("VALORPLANOSAUDEDEPENDENTE");
        listFuncoes.add("VALORLIQUIDOPLANOSAUDE");
        listFuncoes.add("CASTVALOR");
        listFuncoes.add("IDADE");
        listFuncoes.add("CODOPERADORAPLANOSAUDE");
        // VALORVALEALIMENTACAO sits here rather than next to VALORVALETRANSPORTE, unlike its
        // position in getFunction; since contains ignores order, the result is the same.
        listFuncoes.add("VALORVALEALIMENTACAO");
        listFuncoes.add("CODPESSOADEPENDENTE");
        listFuncoes.add("QUANTIDADEDIASACONSIDERARNOMES");
        listFuncoes.add("MOTIVORESCISAO");
        listFuncoes.add("INFORMACAOCALCULODEPENDENTE");
        listFuncoes.add("FERIASQUANTIDADEDIASPERIODOGOZOCOMPETENCIA");
        listFuncoes.add("COMBINACAOMATRICULACOMEFETIVO");
        listFuncoes.add("CONTEMMATRICULA");
        listFuncoes.add("MESANIVERSARIO");
        listFuncoes.add("CONTEMTIPOCALCULO");
        listFuncoes.add("IDADEVALIDA");
        listFuncoes.add("PERCENTUALDIREITOPORAFASTAMENTO");
        listFuncoes.add("VALORREMUNERACAOBASICACOMCOMPLEMENTOSALARIOMINIMO");
        listFuncoes.add("DIASTRABALHADOSCOMDIASSEMVENCIMENTO");
        listFuncoes.add("VALORFGTSDECIMOESOCIAL");
        listFuncoes.add("BASEFGTSDECIMOESOCIAL");
        // The previdência complementar and RPC entries use the shared constants, so they cannot
        // drift from the names tested in getFunction.
        listFuncoes.add(VLDESCONTOPREVIDENCIACOMPLEMENTAR);
        listFuncoes.add(VLBASEPREVIDENCIACOMPLEMENTAR);
        listFuncoes.add(VLPATRONALPREVIDENCIACOMPLEMENTAR);
        listFuncoes.add(ALIQUOTAPREVIDENCIACOMPLEMENTAR);
        listFuncoes.add(TETOPREVIDENCIACOMPLEMENTAR);
        listFuncoes.add(VLTETOPREVIDENCIAGERAL);
        listFuncoes.add(VLSALARIOPARTICIPACAOPREVIDENCIACOMPLEMENTAR);
        listFuncoes.add(VLDESCONTORPCVALORFIXO);
        listFuncoes.add(VLALIQUOTARPCPATRONAL);
        listFuncoes.add(VLTETORPCPATRONAL);
        listFuncoes.add(VLPERCENTUALRPCPARTICIPANTE);
        listFuncoes.add(VLTETORPCPARTICIPANTE);
        listFuncoes.add("VLDESCONTOPREVIDENCIARPPSSERVIDORORIGINADOR");
        listFuncoes.add("VLBASEPREVIDENCIARPPSSERVIDORORIGINADOR");
        listFuncoes.add("VALORLICENCAPESSOAFAMILIA");
        listFuncoes.add("VALORDIFERENCANIVELSALARIALVENCIMENTOEFETIVO");
        listFuncoes.add("VLCARGAHORARIA");
        listFuncoes.add("VALORCOMPLEMENTARPORDEPENDENTE");
        listFuncoes.add("VALORPERCENTUALPISPASEP");
        listFuncoes.add("CARGAHORARIAVALOR");
        listFuncoes.add("VALORMEDIAANUALCOMPETENCIAREAJUSTE");
        listFuncoes.add("VALORBASEPREVIDENCIAPISPASEP");
        listFuncoes.add("VALORMEDIADURANTEAFASTAMENTO");
        listFuncoes.add("DIASAFASTADOCOMPETENCIA");
        listFuncoes.add("VALORISENTOIMPOSTORENDAINATIVO");
        // This entry and the NOME_UPPER entry two lines below come from the target classes.
        // Whatever text those constants hold, upper-cased input must equal it exactly.
        listFuncoes.add(SrhValorContabilVerbaRraFunction.NOME_UPPER);
        listFuncoes.add("VALORDEDUCAOIRRFSIMPLIFICADO");
        listFuncoes.add(SrhValorDiferencaPrevidenciaPorAlteracaoAliquotaFunction.NOME_UPPER);
        listFuncoes.add("QUANTIDADEDIASAVISOPREVIOINDENIZADO");
        listFuncoes.add("QUANTIDADEMESESDECIMOTERCEIROAVISOPREVIOINDENIZADO");
        // Returns true only for an exact match against an entry. Example: "vlAts(1)" parses to a
        // name that upper-cases to VLATS, which is listed, so the result is true; a name absent
        // from this list returns false even if getFunction has a branch for it.
        return listFuncoes.contains(functionAvaliar);
    }
}
