/*
 * Drives one monthly S-1200 generation for the competence, entity and CPF the generator was built
 * with. carregarDados runs the queries, keeps the calculation items and the RPA items by CPF, and
 * puts every other lookup in one shared data holder. gerarEnvioEsocial splits the CPFs by vacation
 * type and gives each group and the holder to its builder. It then folds every builder's output,
 * plus the autonomous-worker envios, into one list merged by CPF.
 */
package es.solbetra.controlador.esocial.integracao.s1200.v2;

import es.brucutu.model.Competencia;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.esocial.EsocialBO;
import es.solbetra.business.esocial.periodicos.EsocialS1200BO;
import es.solbetra.business.esocial.periodicos.EsocialS1210BO;
import es.solbetra.business.esocial.periodicos.v2.EsocialDiariaBOV2;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200MensalAutonomo;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200QueryView;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;
import es.solbetra.controlador.esocial.integracao.vos.s1200.S1200EnvioDTO;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.servicos.parametros.SrhBuscarParametroServico;
import es.solbetra.types.ferias.TpCalculoFeriasType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Monthly S-1200 of the second version of the periodic events. The data is loaded once (as in the
 * first version, plus sick leaves, per-diems and the system parameters) and each worker's envio is
 * built by the builder of the way their vacation was paid in the competence (none, advance
 * vacation, advance vacation bonus, vacation bonus with the monthly payroll); a worker in more than
 * one gets the demonstratives of each in one envio, and the RPA autonomous workers are joined in the
 * same way. carregarDados must run first.
 */
public class EsocialGeradorEnvios1200MensalV2 extends GeradorEnviosPeriodicos {
	
	/**
	 * Null until carregarDados runs; gerarEnvioEsocial dereferences it, so it needs the load done
	 * first.
	 */
	private EsocialGeradorEnvios1200Dados dados;
	/**
	 * Items of all four item queries, filtered, deduplicated and grouped by CPF; the source of
	 * every vacation-type split.
	 */
	private Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoPorCpf = new HashMap<>();
	/**
	 * RPA calculation items by CPF, fed straight to the autonomous-worker generator instead of the
	 * holder.
	 */
	private Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorCpf = new HashMap<>();

	public EsocialGeradorEnvios1200MensalV2(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		super(mes, ano, tipoApuracao, cpf);
	}

	@Override
	public void carregarDados(Conexao conexao, Integer codEntidade) {
		// A fresh holder per load, so data from an earlier call is not mixed in.
		dados = new EsocialGeradorEnvios1200Dados();
		dados.mes = getMes();
		dados.ano = getAno();
		dados.entidade = conexao.buscar(EntidadeModel.class, codEntidade);
		dados.parametrosSistema = new SrhBuscarParametroServico(conexao).carregarParametrosEntidade(codEntidade);
		
		EsocialS1200BO bo = new EsocialS1200BO(conexao);
		// The rows of the four queries are concatenated first so the filtering and deduplication
		// below see them together.
		List<EsocialGeradorEnvios1200QueryView> itensCalculoView = new ArrayList<>();
		itensCalculoView.addAll(bo.buscarItensCalculoComVerbas(getMes(), getAno(), getCpf(), codEntidade));
		itensCalculoView.addAll(bo.buscarItensCalculoComVerbasFeriasAdiantadas(getMes(), getAno(), getCpf(), codEntidade));
		itensCalculoView.addAll(bo.buscarItensCalculoComVerbasEstagiario(getMes(), getAno(), getCpf(), codEntidade));
		itensCalculoView.addAll(bo.buscarItensCalculoComVerbasEstagiarioFeriasAdiantadas(getMes(), getAno(), getCpf(), codEntidade));
		// Termination items are filtered before deduplication and grouping, so a dropped item
		// never reaches any builder.
		itensCalculoView = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoRescisaoQueNaoSaoDaCompetenciaProcessamento(itensCalculoView);
		// Grouping runs on the deduplicated list, so each CPF's list holds each calculation item a
		// single time.
		mapItensCalculoPorCpf = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorCpf(EsocialGeradorEnvios1200UtilsV2.garantirQueNaoExisteItemDuplicado(itensCalculoView));
		
		List<SrhPessoaPublicaModel> pessoasPublicas = new ArrayList<>(bo.buscarDadosPessoaPublica(getMes(), getAno(), getCpf(), codEntidade));
		pessoasPublicas.addAll(bo.buscarDadosPessoaPublicaEstagiario(getMes(), getAno(), getCpf(), codEntidade));
		// Regular and intern public persons go into one map keyed by the physical person.
		dados.mapPessoaPublicaPorPessoaFisica = EsocialGeradorEnvios1200UtilsV2.agruparPessoaPublicaPorPessoaFisica(pessoasPublicas);
		
		dados.mapVerbaProcessoPorCpf = EsocialGeradorEnvios1200UtilsV2.agruparProcessosPorCpf(bo.buscarVerbaProcesso(getMes(), getAno(), getCpf(), codEntidade));
		// Outside links are kept only when active in the competence built from ano and mes.
		dados.mapOutrosVinculosPorCpf = EsocialGeradorEnvios1200UtilsV2.agruparOutrosVinculosPorCpf(EsocialGeradorEnvios1200UtilsV2.filtrarOutrosVinculosAtivosNaCompetencia(
				bo.buscarOutrosVinculos(getMes(), getAno(), getCpf(), codEntidade), new Competencia(getAno(), getMes())));
		dados.mapLancamentosVerbasAlternativasPorMatricula = EsocialGeradorEnvios1200UtilsV2.agruparLancamentoVerbasInformativasPorMatricula(
				bo.buscarLancamentoVerbasAlternativas(getMes(), getAno(), getCpf(), codEntidade));
		dados.mapRescisoesPorMatricula = EsocialUtils.agruparRescisoesPorMatricula(bo.buscarRescisoesDaCompetencia(getMes(), getAno(), getCpf(), codEntidade));
		mapItensCalculoRpaPorCpf = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoRpaPorCpf(bo.buscarItensCalculoRpa(getMes(), getAno(), getCpf(), codEntidade));
		
		EsocialBO esocialBO = new EsocialBO();
		// EsocialBO takes the connection on each call rather than in its constructor, unlike the
		// other BOs here.
		dados.mapEConsignadoPorCpf = EsocialUtils.agruparEConsignadoPorCpf(esocialBO.buscarMovimentoEConsignado(conexao, getMes(), getAno(), getCpf(), codEntidade));
		// Serious-illness data is queried by entity only, without the competence and CPF filters
		// the other queries get.
		dados.mapMolestiaGraveEsocialPorIdPessoaPublica = EsocialUtils.agruparMolestiaGravePorIdPessoaPublica(esocialBO.buscarAposentadoPensionistaMolestiaGrave(conexao, codEntidade));
		
		// Leaves come from the S-1210 BO and per-diems from the per-diem BO, not from the S-1200
		// BO.
		dados.mapAfastamentosPorMatricula = EsocialUtils.agruparAfastamentosPorMatricula(new EsocialS1210BO(conexao).buscarAfastamentosDaCompetencia(getMes(), getAno(), getCpf(), codEntidade));
		dados.mapDiariasPorCpf = EsocialUtils.agruparDiariasPorCpf(new EsocialDiariaBOV2(conexao).buscarDiarias(getMes(), getAno(), getCpf(), codEntidade));
	}

	@Override
	public List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial() {
		// One IdeEvento is built and shared by every builder, so all envios of this run carry the
		// same event header.
		IdeEvento ideEvento = gerarIdeEvento();
		
		// The four splits are read from the same grouped map and can overlap for one CPF, which is
		// why later results are merged rather than appended.
		Map<String, List<EsocialGeradorEnvios1200QueryView>> semFerias = EsocialGeradorEnvios1200UtilsV2.recuperarPessoasSemFerias(mapItensCalculoPorCpf);
		Map<String, List<EsocialGeradorEnvios1200QueryView>> feriasAdiantadas = EsocialGeradorEnvios1200UtilsV2.recuperarPessoasComFeriasPorTipo(TpCalculoFeriasType.FERIAS_ADIANTADAS, mapItensCalculoPorCpf);
		Map<String, List<EsocialGeradorEnvios1200QueryView>> adicionalAdiantado = EsocialGeradorEnvios1200UtilsV2.recuperarPessoasComFeriasPorTipo(TpCalculoFeriasType.ADICIONAL_ADIANTADO, mapItensCalculoPorCpf);
		Map<String, List<EsocialGeradorEnvios1200QueryView>> adicionalNoMensal = EsocialGeradorEnvios1200UtilsV2.recuperarPessoasComFeriasPorTipo(TpCalculoFeriasType.ADICIONAL_COM_MENSAL, mapItensCalculoPorCpf);
		
		// The S-1210 generated after this event reads which CPFs had more than one kind of vacation.
		EsocialUtils.setListaCPFMaisDeUmTpFeriasNaCompetencia(EsocialGeradorEnvios1200UtilsV2.obterCpfComMaisUmTpFerias(feriasAdiantadas, adicionalAdiantado, adicionalNoMensal));
		
		// The no-vacation list seeds the result; each following adicionarAgrupandoPorCpf call
		// merges the next builder's envios into it by CPF, in the order shown.
		List<S1200EnvioDTO> lista = new EsocialEnvios1200Mensal(ideEvento, dados).gerarEnvios(semFerias);
		lista = EsocialGeradorEnvios1200UtilsV2.adicionarAgrupandoPorCpf(lista, new EsocialEnvios1200MensalFeriasAdiantadas(ideEvento, dados).gerarEnvios(feriasAdiantadas));
		lista = EsocialGeradorEnvios1200UtilsV2.adicionarAgrupandoPorCpf(lista, new EsocialEnvios1200MensalFeriasAdicionalAdiantado(ideEvento, dados).gerarEnvios(adicionalAdiantado));
		lista = EsocialGeradorEnvios1200UtilsV2.adicionarAgrupandoPorCpf(lista, new EsocialEnvios1200MensalFeriasAdicionalNoMensal(ideEvento, dados).gerarEnvios(adicionalNoMensal));
		// Needs only the IdeEvento and the entity from the holder.
		lista = EsocialGeradorEnvios1200UtilsV2.adicionarAgrupandoPorCpf(lista, new EsocialGeradorEnvios1200MensalAutonomo(ideEvento, dados.entidade).gerarEnvioAutonomoEsocial(mapItensCalculoRpaPorCpf));
		
		// envios is the inherited list; the merged result is appended to it and that same list is
		// returned.
		envios.addAll(lista);
		return envios;
	}
}
