/*
 * Builds the data for a staff roster report of one entity for one selected month. It queries
 * people with their summed salary items, drops or relabels them by admission, retirement, pension,
 * licence and fixed-term rules, and turns each remaining person into a view row. process is the
 * entry point and must run first, because it loads the selected competence and its first and last
 * days into fields that every query and helper reads. Rows go from two totals queries into a map
 * keyed by person id, are joined against the person query, then reorganized, converted, filtered
 * by type and sorted. The result is stored back on the same filter object that came in, which is
 * also read throughout for the report options.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatObject;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhIntervaloJornadaTrabalhoModel;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhSupervisorPessoaPublicaModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioLicencaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.relatorioquadrofuncional.TpCargaHorariaType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;
import es.solbetra.types.TpVinculoRaisType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuadroFuncionalReportBO {

	/**
	 * Used for every query; its session also supplies the entity code that every query restricts
	 * to.
	 */
	private DaoBase dao;
	/**
	 * Holds both the report criteria and, after process, the resulting row list; process returns
	 * this same instance.
	 */
	private QuadroFuncionalFiltroModelView quadroFuncionalFiltro;
	/**
	 * Competence for the filter's month and year, set by process; it is null before process runs,
	 * and every query and date check reads it.
	 */
	private SrhCompetenciaModel compSelecionada;
	/**
	 * Last day of the selected competence. obterAfastamentoCasoExistaNaData overwrites it with a
	 * midnight-adjusted value, so once any person with absences has been processed, later cargo,
	 * rescission and cession lookups see the adjusted value.
	 */
	private Date ultimoDiaDaCompetenciaSelecionada;
	/**
	 * First day of the selected competence, used as the reference date for the function-of-trust
	 * lookup.
	 */
	private Date primeiroDiaDaCompetenciaSelecionada;
	
	/**
	 * Only stores the collaborators; no query runs until process is called.
	 */
	public QuadroFuncionalReportBO(DaoBase dao, QuadroFuncionalFiltroModelView quadroFuncionalFiltro) {
		this.dao = dao;
		this.quadroFuncionalFiltro = quadroFuncionalFiltro;
	}

	/**
	 * Concatenates the filter's month and year values as they are, separated by a slash; it does
	 * not need process to have run.
	 */
	public String getDescricaoCompetencia() {
		return "Competência: " + quadroFuncionalFiltro.getNrMes() + "/" + quadroFuncionalFiltro.getNrAno();
		
	}

	@SuppressWarnings("unchecked")
	public QuadroFuncionalFiltroModelView process() {
		// Loading the competence must come first: the map loading and view conversion below read
		// compSelecionada and the two boundary dates.
		compSelecionada = new CompetenciaBO(dao).getCompetencia(quadroFuncionalFiltro.getNrMes(), quadroFuncionalFiltro.getNrAno());
		primeiroDiaDaCompetenciaSelecionada = compSelecionada.getPrimeiroDia();
		ultimoDiaDaCompetenciaSelecionada = compSelecionada.getUltimoDia();
		
		// Keyed by person id, each entry pairs the person with the summed earnings value from the
		// calculation query, or zero.
		Map<Integer, QuadroFuncionalReportModel> map = carregarQuadrosFuncionais();
				
		List<QuadroFuncionalModelView> listQuadroFuncionalModelView = criarListQuadroFuncionalModelView(map);
		
		// The result travels back inside the filter object itself.
		quadroFuncionalFiltro.setListQuadroFuncial(listQuadroFuncionalModelView);
		
		return quadroFuncionalFiltro;
		
	}

	/**
	 * Loads the full person entities of the session's entity, fetching pessoaFisica eagerly
	 * because names and CPF are read later for every row. People whose rescission falls before the
	 * first day of the competence without a reintegration are excluded. A rescission on or after
	 * that day keeps the person, so the row can show it. carregarQuadrosFuncionais uses this list
	 * to resolve ids, so its filters also remove rows coming from the totals queries.
	 */
	@SuppressWarnings("unchecked")
	private List<SrhPessoaPublicaModel> buscarPessoasPublicas() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica ");
		consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// Adds the licensed-with-licence condition only when LICENCIADO is among the selected
		// types; otherwise the fragment is empty.
		consulta.concatenar(obterFiltroSomenteLicenciadoComLicencaLancada());
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT 1 ");
		consulta.concatenar("   FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   JOIN rescisao.pessoaPublica pessoaPublica2 ");
		consulta.concatenar("   WHERE pessoaPublica2.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND rescisao.dtRescisao < :dtRescisao ");
		consulta.concatenar("   AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL) ");
		consulta.adicionarParametro("dtRescisao", compSelecionada.getPrimeiroDia());
		return dao.buscar(consulta);
		
	}

	/**
	 * Returns [id, 0] pairs for people of the entity with no matching calculation in the selected
	 * competence, so they still appear with a zero total. The calculation criteria inside NOT
	 * EXISTS mirror buscarPessoasQuePossuemCalculo: not cancelled, optionally homologated, and of
	 * the filter's calculation type or else any type from carregaTiposCalculoValidosPortal.
	 */
	@SuppressWarnings("unchecked")
	private List<Object> buscarPessoasQueNaoPossuemCalculo() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		// The literal 0 gives these rows the same two-column shape as the totals query, so
		// carregarQuadrosFuncionais can read both lists alike.
		consulta.concatenar(" SELECT pessoaPublica.idPessoaPublica, 0 ");
		consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica  ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar("   JOIN calculo.execucao execucao ");
		consulta.concatenar("   JOIN calculo.competencia competencia ");
		consulta.concatenar("   WHERE ");
		consulta.concatenar("     competencia.idCompetencia = :idCompetencia");
		consulta.adicionarParametro("idCompetencia", compSelecionada.getIdCompetencia());
		consulta.concatenar("   AND execucao.dataCancelamento IS NULL ");
		if (quadroFuncionalFiltro.isSomenteCalculoHomologado()) {
			consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		}
		if (quadroFuncionalFiltro.getTpTipoCalculo() != null) {
			consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
			consulta.adicionarParametro("tpCalculo", quadroFuncionalFiltro.getTpTipoCalculo());
		} else {
			consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
			// With no type in the filter the IN list is used, which never includes not-enumerated,
			// provision or advance calculations.
			consulta.adicionarParametro("tiposCalculo", carregaTiposCalculoValidosPortal());
		}
		consulta.concatenar("   AND calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar(" ) ");
		// Same rescission cutoff as buscarPessoasPublicas: only rescissions strictly before the
		// first day with no reintegration exclude the person.
		consulta.concatenar(" AND NOT EXISTS (SELECT rescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND rescisao.dtRescisao < :dtRescisao ");
		consulta.concatenar("   AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
		consulta.adicionarParametro("dtRescisao", compSelecionada.getPrimeiroDia());
		// Appended at the outer WHERE level, after both subqueries are closed, so it filters the
		// person rather than the calculation.
		consulta.concatenar(obterFiltroSomenteLicenciadoComLicencaLancada());
		return dao.buscar(consulta);
	}
	
	/**
	 * Verifica se existe o filtro com 'licenciado'. 
	 * Se tiver, vamos filtrar somente 'licenciados' que têm licença cadastrada
	 * @return
	 */
	private ConsultaComParametros obterFiltroSomenteLicenciadoComLicencaLancada() {
		// The fragment lets non-licensed people through unchanged and keeps a licensed person only
		// when at least one SrhBeneficiarioLicencaModel row exists for them. When LICENCIADO is
		// not selected, or nothing is selected, an empty query is returned.
		ConsultaComParametros consulta = new ConsultaComParametros();
		if (quadroFuncionalFiltro.getSeletorTipoPessoaPublica().getSelecionados() != null &&
				quadroFuncionalFiltro.getSeletorTipoPessoaPublica().getSelecionados().size() != 0) {
			if (isSelecionadoLicenciado(quadroFuncionalFiltro.getSeletorTipoPessoaPublica().getSelecionados())) {
				consulta.concatenar(" AND ( ");
				consulta.concatenar("     pessoaPublica.tipoPessoaPublica <> :tipoPessoaPublicaLicenciado ");
				consulta.concatenar("     OR ");
				consulta.concatenar("     EXISTS ( ");
				consulta.concatenar("         SELECT licenca FROM SrhBeneficiarioLicencaModel licenca ");
				consulta.concatenar("         JOIN licenca.beneficiario beneficiario ");
				consulta.concatenar("         WHERE beneficiario.idPessoaPublica = pessoaPublica.idPessoaPublica ");
				consulta.concatenar("     ) ");
				consulta.concatenar(" ) ");
				// The parameter is bound only together with the text that uses it, so the
				// placeholder never appears without its value.
				consulta.adicionarParametro("tipoPessoaPublicaLicenciado", TipoPessoaPublicaType.LICENCIADO);
			}
			
		}
		return consulta;
	}
	
	/**
	 * A verba tem que ser 1 = vencimentos
	 * 											todas as outras não tem que ser consideradas.
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<Object> buscarPessoasQuePossuemCalculo() {
		// Each returned element is an Object[] of [idPessoaPublica, sum]. A person with a matching
		// calculation but no items of type 1 or 4 is returned by neither this query nor
		// buscarPessoasQueNaoPossuemCalculo, and so does not reach the report.
		ConsultaComParametros consulta = new ConsultaComParametros(Object.class);
		// Items of types 1 and 4 are joined, but only type 1 adds to the sum, so a person whose
		// items are all type 4 appears with zero. Example: type 1 items worth 100 and 50 plus a
		// type 4 item worth 30 give 150.
		consulta.concatenar(" SELECT pessoaPublica.idPessoaPublica , SUM(CASE WHEN verba.tpVerba = 1 THEN item.valor ELSE 0 END)");
		consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN pessoaPublica.calculos calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.itens item ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN item.verba verba ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND verba.tpVerba IN (1, 4) ");
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idCompetencia", compSelecionada.getIdCompetencia());
		if (quadroFuncionalFiltro.getTpTipoCalculo() != null) {
			consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
			consulta.adicionarParametro("tpCalculo", quadroFuncionalFiltro.getTpTipoCalculo());
		} else {
			consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
			consulta.adicionarParametro("tiposCalculo", carregaTiposCalculoValidosPortal());
		}
		if (quadroFuncionalFiltro.isSomenteCalculoHomologado()) {
			consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		}
		consulta.concatenar(" AND NOT EXISTS( ");
		consulta.concatenar(" 	SELECT 1 ");
		consulta.concatenar("   FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   JOIN rescisao.pessoaPublica pessoaPublica1 ");
		consulta.concatenar("   WHERE pessoaPublica1.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar("   AND rescisao.dtRescisao < :dtRescisao ");
		consulta.concatenar("   AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL)");
	
		// Grouping by id yields one row per person, summing over all of their matching
		// calculations in the competence.
		consulta.concatenar(" GROUP BY pessoaPublica.idPessoaPublica");
		consulta.adicionarParametro("dtRescisao", compSelecionada.getPrimeiroDia());
		return dao.buscar(consulta);
	}
	
	/** 
	 * Tipos de cálculo considerados quando nenhum tipo é informado no filtro:
	 * todos, exceto não enumerado, provisão e adiantamento.
	 * @return
	 */
	public List<TpCalculoType> carregaTiposCalculoValidosPortal() {
		List<TpCalculoType> opcoes = new ArrayList<>();
		for (TpCalculoType tp : TpCalculoType.values()) {
			if (TpCalculoType.NAO_ENUMERADO.equals(tp)
					|| TpCalculoType.PROVISAO.equals(tp) 
					|| TpCalculoType.ADIANTAMENTO.equals(tp)) {
				continue;
			} 
			opcoes.add(tp);
		}
		return opcoes;
	}

	/**
	 * Linear scan returning true at the first LICENCIADO; an empty list gives false.
	 */
	private boolean isSelecionadoLicenciado(List<TpPessoaPublicaParaRelatorioQuadroFuncionalType> selecionados) {
		for (TpPessoaPublicaParaRelatorioQuadroFuncionalType tipo : selecionados) {
			if (tipo.equals(TpPessoaPublicaParaRelatorioQuadroFuncionalType.LICENCIADO)) {
				return true;
			}
			
		}
		return false;
	}

	/**
	 * Combines the two [id, total] lists and keeps only ids that also appear in
	 * buscarPessoasPublicas, which applies the licensed-person condition the totals query lacks.
	 * Ids and totals are converted with the TreatObject helpers before use. Because HashMap.put
	 * replaces values, a later row with the same id would replace an earlier one.
	 */
	private Map<Integer, QuadroFuncionalReportModel> carregarQuadrosFuncionais() {
		List<Object> listaQuadrosFuncionais = new ArrayList<Object>();
		// Order matters only for duplicate ids: rows from the no-calculation list are added last.
		listaQuadrosFuncionais.addAll(buscarPessoasQuePossuemCalculo());
		listaQuadrosFuncionais.addAll(buscarPessoasQueNaoPossuemCalculo());

		List<SrhPessoaPublicaModel> pessoasPublicas = buscarPessoasPublicas();

		Map<Integer, QuadroFuncionalReportModel> map = new HashMap<>();
		
		for (Object ob : listaQuadrosFuncionais) {
			Object[] oa  = (Object[]) ob;
			Integer idPesssoaPublica = TreatObject.getIntegerFromObject(oa[0]);
			SrhPessoaPublicaModel pp = pegarPessoaPublica(idPesssoaPublica, pessoasPublicas);
			// An id with no loaded entity is skipped, so the person query acts as a final filter.
			if (pp == null) {
				continue;
			}
			map.put(idPesssoaPublica, new QuadroFuncionalReportModel(pp, TreatObject.getBigDecimalFromObject(oa[1]))); 
		}
		return map;
		
	}

	/**
	 * Linear search by id, so loading makes one pass over pessoasPublicas per totals row; returns
	 * null when no entity matches.
	 */
	private SrhPessoaPublicaModel pegarPessoaPublica(Integer idPesssoaPublica, List<SrhPessoaPublicaModel> pessoasPublicas) {
		for (SrhPessoaPublicaModel pp : pessoasPublicas) {
			if (pp.getIdPessoaPublica().equals(idPesssoaPublica)) {
				return pp; 
			}
		}
		return null;
	}

	/**
	 * Order of steps: drop or relabel by dates and contract type, convert to view rows (where a
	 * cession may change the displayed type), filter the selected types against that displayed
	 * text, then sort.
	 */
	private List<QuadroFuncionalModelView> criarListQuadroFuncionalModelView(Map<Integer, QuadroFuncionalReportModel> quadrosFuncionais) {
		quadrosFuncionais = reorganizarListaQuadroFuncional(quadrosFuncionais);
		List<QuadroFuncionalModelView> listModelView = transformarListPessoaPublicamodelEmListQuadroFuncionalModelView(quadrosFuncionais);
		listModelView = filtrarPorTipoPessoaPublica(listModelView);
		listModelView = ordernarLista(listModelView);
		return listModelView;
		
	}
	
	/**
	 * Remove pessoas admitidas depois da competência selecionada e aposentados e pensionistas
	 * com término anterior a ela.
	 * Marca empregados públicos com vínculo por prazo determinado como temporário.
	 * 
	 * @param quadrosFuncionais
	 * @return
	 */
	private Map<Integer, QuadroFuncionalReportModel> reorganizarListaQuadroFuncional(Map<Integer, QuadroFuncionalReportModel> quadrosFuncionais) {
		// A new map is built, so people not copied into it are dropped. The TEMPORARIO marker is
		// set on the shared model instance, so it is visible in the input map too.
		Map<Integer, QuadroFuncionalReportModel> list = new HashMap<>();
		for (Integer chave : quadrosFuncionais.keySet()) {
			SrhPessoaPublicaModel pp = quadrosFuncionais.get(chave).getPessoaPublicaModel();
			// Only people admitted before the first day of the next competence continue. Someone
			// admitted on the last day of the selected month stays; someone admitted on the first
			// day of the following month is dropped.
			if (pessoasPublicasComDataAdmissaoPosteriorACompetenciaSelecionada(pp)) {
				// A retired or pension person whose last termination is before the selected month
				// matches here and is left out of the new map.
				if (aposentadoEPensionistaComDataTerminoAnteriorACompetenciaSelecionada(pp)) {
				} else {
					if (empregadoPublicoEhTemporario(pp)) {
						QuadroFuncionalReportModel model  = quadrosFuncionais.get(chave);
						model.setTpPessoaPublicaQuadroFuncional(TpPessoaPublicaParaRelatorioQuadroFuncionalType.TEMPORARIO);
						list.put(chave, model);
					} else {
						list.put(chave,	quadrosFuncionais.get(chave));
					}
				}
			} 
		}
		
		return list;
	}

	/**
	 * True only for an empregado público with a contract end date and one of nine fixed-term or
	 * temporary RAIS link types. A missing end date, any other link type or any other person type
	 * gives false. The cast expects every EMPREGADO_PUBLICO instance to be a SrhServidorModel.
	 */
	private boolean empregadoPublicoEhTemporario(SrhPessoaPublicaModel pp) {
		if (pp.getTipoPessoaPublica().equals(TipoPessoaPublicaType.EMPREGADO_PUBLICO)) {

			//BUSCAR VINCULOS TEMPORARIOS
			//verificar se tem dataTerminoContrato
			
			SrhServidorModel servidor = (SrhServidorModel) pp;
			
			if (servidor.getDataTerminoContrato() == null) {
				//Não possui data de termino de contrato
			} else if (	pp.getTpVinculoRais().equals(TpVinculoRaisType.TRABALHADOR_TEMPORARIO)
					||	pp.getTpVinculoRais().equals(TpVinculoRaisType.TRABALHADOR_URBANO_CLT_POR_PRAZO_DETERMINADO)
					|| 	pp.getTpVinculoRais().equals(TpVinculoRaisType.TRABALHADOR_URBANO_CLT_POR_PRAZO_DETERMINADO_PF)
					|| 	pp.getTpVinculoRais().equals(TpVinculoRaisType.TRABALHADOR_RURAL_CLT_POR_PRAZO_DETERMINADO)
					|| 	pp.getTpVinculoRais().equals(TpVinculoRaisType.TRABALHADOR_RURAL_CLT_POR_PRAZO_DETERMINADO_PF)
					|| 	pp.getTpVinculoRais().equals(TpVinculoRaisType.CONTRATO_DE_TRABALHO_POR_PRAZO_DETERMINADO_LEI_9601)
					|| 	pp.getTpVinculoRais().equals(TpVinculoRaisType.CONTRATO_DE_TRABALHO_POR_PRAZO_DETERMINADO_LEI_8745)
					|| 	pp.getTpVinculoRais().equals(TpVinculoRaisType.CONTRATO_DE_TRABALHO_POR_PRAZO_DETERMINADO_LEI_ESTADUAL)
					|| 	pp.getTpVinculoRais().equals(TpVinculoRaisType.CONTRATO_DE_TRABALHO_POR_PRAZO_DETERMINADO_LEI_MUNICIPAL)
					) {
				//O trabalhador tem que possuir um dos vinculos de contrato a prazo determinado
				// e ter a data de termino de contrato
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks only the latest termination record, with both dates moved to midnight so the time of
	 * day cannot affect the comparison. A termination on the first day of the competence is not
	 * before it and keeps the person. People who are neither retired nor pensioners always return
	 * false.
	 */
	private boolean aposentadoEPensionistaComDataTerminoAnteriorACompetenciaSelecionada(SrhPessoaPublicaModel pp) {
		if (pp.isAposentado()) {
			if (((SrhAposentadoModel) pp).isPossuiTerminoAposentadoria()) {
				SrhTerminoAposentadoriaModel ultimiTerminoAposentadoria = ((SrhAposentadoModel) pp).getUltimoTerminoAposentadoria();
				if (TreatDate.ajustaHoraParaZeroHoras(ultimiTerminoAposentadoria.getDtTermino()).before(TreatDate.ajustaHoraParaZeroHoras(compSelecionada.getPrimeiroDia()))) {
					return true;
				}
			}
		} else {
			if (pp.isPensionista()) {
				if (((SrhPensionistaModel) pp).isPossuiTerminoPensao()) {
					SrhTerminoPensaoModel ultimiTerminoPensao = ((SrhPensionistaModel) pp).getUltimoTerminoPensao();
					if (TreatDate.ajustaHoraParaZeroHoras(ultimiTerminoPensao.getDtTermino()).before(TreatDate.ajustaHoraParaZeroHoras(compSelecionada.getPrimeiroDia()))) {
						//pensionista com pensão encerrada antes da competência não aparece no quadro funcional
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 2. Pessoas com matrícula gerada posterior à competência selecionada devem deixar de aparecer.
	 * @param pp
	 * @return
	 */
	private boolean pessoasPublicasComDataAdmissaoPosteriorACompetenciaSelecionada(SrhPessoaPublicaModel pp) {
		// True means the person stays: the admission date, at midnight, must be strictly before
		// the first day of the next competence.
		return TreatDate.ajustaHoraParaZeroHoras(pp.getDataInicio()).compareTo(TreatDate.ajustaHoraParaZeroHoras(compSelecionada.getPrimeiroDiaDaProximaCompetencia())) < 0;
	}
	
	/**
	 * Remove os tipo de trabalhadores não selecionados
	 * @param listQuadroFuncionalModelView
	 * @return
	 */
	private List<QuadroFuncionalModelView> filtrarPorTipoPessoaPublica(List<QuadroFuncionalModelView> listQuadroFuncionalModelView) {
		// With no type selected every row is kept and sorted here;
		// criarListQuadroFuncionalModelView then sorts again.
		if (quadroFuncionalFiltro.getSeletorTipoPessoaPublica().getSelecionados().isEmpty()) {
			return ordernarLista(listQuadroFuncionalModelView);
		} 
		// Matching compares the selected type's description with the row's displayed type text,
		// ignoring case. A row relabelled as temporary or by cession type therefore matches those
		// descriptions rather than its original person type.
		List<QuadroFuncionalModelView> list = new ArrayList<>();
		for (QuadroFuncionalModelView quadro : listQuadroFuncionalModelView) {
			for (TpPessoaPublicaParaRelatorioQuadroFuncionalType selecionado : quadroFuncionalFiltro.getSeletorTipoPessoaPublica().getSelecionados()) {
				// Rows with no displayed type can never match and are dropped whenever a selection
				// exists.
				if (quadro.getTipoPessoaPublica() == null) {
					continue;
				}
				if (selecionado.getDescription().toUpperCase().equals(quadro.getTipoPessoaPublica().toUpperCase())) {
					list.add(quadro);
				}
			}
		}
		
		return list;
	}
	
	/**
	 * Returns the monthly or weekly hours chosen by the filter as text; no workload, or a workload
	 * type other than those two, yields an empty string.
	 */
	private String getDescricaoCargaHoraria(SrhPessoaPublicaModel pessoaPublica) {
		SrhCargaHorariaModel ch = pessoaPublica.getCargaHoraria();
		if (ch == null) return "";
		if(quadroFuncionalFiltro.getTpCargaHoraria().equals(TpCargaHorariaType.MENSAL)){
			return ch.getNrCargaMensal() + "";
		} else if (quadroFuncionalFiltro.getTpCargaHoraria().equals(TpCargaHorariaType.SEMANAL)){
			return ch.getNrCargaSemanal() +"";
		}
		return"";
	}
	
	/**
	 * Licensed people take the cargo description stored on the beneficiary record, with null
	 * turned into an empty string. Everyone else takes the cargo in force at the last moment of
	 * the competence, or an empty string when there is none.
	 */
	private String getDescricaoCargo(SrhPessoaPublicaModel pessoaPublica) {
		String nmCargo = "";
		
		if(pessoaPublica.isLicenciado()){
			nmCargo = TreatNull.getString(((SrhBeneficiarioModel)pessoaPublica).getDescricaoCargo());
		} else {
			SrhCargoModel cargo = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(ultimoDiaDaCompetenciaSelecionada); 
			if(cargo != null){
				nmCargo = cargo.getNmCargo();
			}
		}
		
		return nmCargo;
	}
	
	/**
	 * Only the first journey after sorting is described: entry time, then each interval as start
	 * and end, then exit time. For example, with values printed as 08:00, one interval 12:00 to
	 * 13:00 and exit 17:00, the text is "08:00 - 12:00  13:00 - 17:00".
	 */
	private String getDescricaoHorarioExpediente(SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica.getJornadasTrabalho() == null || pessoaPublica.getJornadasTrabalho().size() ==0)return"";
		
		// Sorting by the weekday value decides which journey comes first, whatever order the
		// collection holds.
		List<SrhJornadaTrabPessoaPublicaModel> listJornada = Ordenador.ordenarAsc(pessoaPublica.getJornadasTrabalho(), "tpDiaSemana.value");
		StringBuilder horarios = new StringBuilder();
		horarios.append(listJornada.get(0).getJornadaTrabalho().getHrEntrada());

		for (SrhIntervaloJornadaTrabalhoModel intervalo : listJornada.get(0).getJornadaTrabalho().getIntervaloJornadaTrabalhoCollection()) {
			horarios.append(" - ");
			horarios.append(intervalo.getHoraInicio());
			horarios.append("  ");
			horarios.append(intervalo.getHoraFim());
		}

		horarios.append(" - ");
		horarios.append(listJornada.get(0).getJornadaTrabalho().getHrSaida());

		return horarios.toString();
	}
	
	/**
	 * A cession found for the competence overrides the work location and shows the cession's
	 * entity name. Otherwise the name of the local de exercício is used, and a missing location or
	 * local gives an empty string.
	 */
	private String getDescricaoLocalTrabalho(SrhPessoaPublicaModel pessoaPublica) {
		if (pessoaPublica.getListCessao() != null && pessoaPublica.getListCessao().size() > 0) {
			SrhPessoaPublicaCessaoModel cessao = obterPessoaPublicaCessaoNaCompetenciaSelecionada(pessoaPublica.getListCessao());
			if (cessao != null) {
				return cessao.getNomeEntidadeCessao();
			}
		}
		
		if (pessoaPublica.getLocalExercicio() == null) {
			return "";
		}
		
		if (pessoaPublica.getLocalExercicio().getLocal() == null) {
			return "";
		}
		
		return pessoaPublica.getLocalExercicio().getLocal().getNome();
	}
	
	/**
	 * Returns the first cession in list order that either has no end date, whatever its start, or
	 * whose start-to-end period contains the last day of the competence, and null when none does.
	 * This test differs from processaValoresPessoasPublicaCedida, which also requires an
	 * open-ended cession to have started by the selected month.
	 */
	private SrhPessoaPublicaCessaoModel obterPessoaPublicaCessaoNaCompetenciaSelecionada(List<SrhPessoaPublicaCessaoModel> listPessoaPublicaCessao) {
		for (SrhPessoaPublicaCessaoModel cessao : listPessoaPublicaCessao) {
			if (cessao.getDataFim() == null) {
				return cessao;
			}
			Periodo periodo = new Periodo(cessao.getDataInicio(), cessao.getDataFim());
			if (periodo.aDataEstaNoPeriodo(ultimoDiaDaCompetenciaSelecionada)) {
				return cessao;
			}
		}
		return null;
	}
	
	/**
	 * Checks in a fixed order and returns the first that applies: pensioner, retired, licensed, an
	 * absence on the last day of the competence, holidays in the competence, rescission, and
	 * finally in activity. So a retired person on holiday shows only as retired.
	 */
	private String getDescricaoSituacao(SrhPessoaPublicaModel pessoaPublica) {
		//LICENÇAS E AFASTAMENTOS
		if (pessoaPublica.isPensionista()) {
			return "Pensionista";
		} else if (pessoaPublica.isAposentado()) {
			return "Aposentado";
		} else if (pessoaPublica.isLicenciado()) {
			return "Licenciado";
		}
		if (pessoaPublica.getAfastamentos() != null 
				&& !pessoaPublica.getAfastamentos().isEmpty()) 
		{
			// Looking up the absence also rewrites the shared last-day field to midnight.
			SrhAfastamentoModel afastamento = obterAfastamentoCasoExistaNaData(pessoaPublica);
			if (afastamento != null) {
				return afastamento.getTipoAfastamento().getNmTipoAfastamento();
			}
		}
		if (pessoaPublica.getFerias() != null 
				&& pessoaPublica.getFerias().size() > 0 
				&& isFeriasDentroDaCompetenciaSelecionada(pessoaPublica)) 
		{ 
			return "Em férias";
		}
		if (pessoaPublica.getRescisao(ultimoDiaDaCompetenciaSelecionada) != null) {
			return "Em rescisão";
		}
		return "Em atividade";
	}
	
	/**
	 * Returns a list holding the formatted rescission date for the last day of the competence, or
	 * an empty list; transformarListPessoaPublicamodelEmListQuadroFuncionalModelView treats a
	 * non-empty list as the "Em rescisão" situation.
	 */
	private List<String> recuperarDataRescisao(SrhPessoaPublicaModel pessoaPublica) {
		List<String> dtRescisao = new ArrayList<>();  
		
		SrhRescisaoModel rescisao = pessoaPublica.getRescisao(ultimoDiaDaCompetenciaSelecionada);

		if (rescisao != null) { 
			dtRescisao.add(TreatDate.formatar(rescisao.getDtRescisao()));
			return dtRescisao;
		}
		return dtRescisao;
	}
	
	private SrhAfastamentoModel obterAfastamentoCasoExistaNaData(SrhPessoaPublicaModel pessoaPublica) {
		SrhAfastamentoModel afastamento = null;
		
		// The field itself is replaced with its midnight value rather than a local copy, so every
		// later use in this run sees midnight.
		ultimoDiaDaCompetenciaSelecionada = TreatDate.ajustaHoraParaZeroHoras(ultimoDiaDaCompetenciaSelecionada);
		afastamento = obterAfastamentoPorData(pessoaPublica, ultimoDiaDaCompetenciaSelecionada);
		return afastamento;
	}
	
	/**
	 * The person-level check runs first. Only when it says the person is absent on that date are
	 * the individual absences scanned, returning the first whose own check matches, or null.
	 */
	private SrhAfastamentoModel obterAfastamentoPorData(SrhPessoaPublicaModel pessoaPublica, Date dataVerificacao) {
		// verificação prévia antes de percorrer os afastamentos
		if (pessoaPublica.estaAfastadaNaData(dataVerificacao)) {
			for (SrhAfastamentoModel afastamento : pessoaPublica.getAfastamentos()) {
				if (afastamento.estaAfastadoNaData(dataVerificacao)) {
					return afastamento;
				}
			}	
		}
		return null;
	}
	
	/**
	 * Empty string when no investiture type is set, otherwise its description.
	 */
	private String getInvestiduraEntidadeValor(SrhPessoaPublicaModel pessoaPublica) {
		if (pessoaPublica.getTpInvestidura() == null) {
			return "";
		}
		return pessoaPublica.getTpInvestidura().getDescription();
	}
	
	/**
	 * Descrição do tipo de trabalhador: temporário quando marcado como tal,
	 * senão a descrição do tipo de pessoa pública.
	 * @param pp
	 * @return
	 */
	private String getDescricaoTipoPessoaPublica(QuadroFuncionalReportModel quadroFuncionalReportModel, SrhPessoaPublicaModel pp) {
		// Only reached when no cession set the displayed type; the TEMPORARIO mark from
		// reorganizarListaQuadroFuncional takes priority over the person type's description.
		if (quadroFuncionalReportModel.getTpPessoaPublicaQuadroFuncional() != null
				&& quadroFuncionalReportModel.getTpPessoaPublicaQuadroFuncional().equals(TpPessoaPublicaParaRelatorioQuadroFuncionalType.TEMPORARIO)) {
			return TpPessoaPublicaParaRelatorioQuadroFuncionalType.TEMPORARIO.getDescription();
		} else {
			//TRABALHADOR CEDIDO
			if(pp.getListCessao().isEmpty()){
				return pp.getTipoPessoaPublica().getDescription();
			} else {
				return pp.getTipoPessoaPublica().getDescription();
			}
		}
	}
	
	/**
	 * True when the person has holidays recorded for the selected competence.
	 */
	private boolean isFeriasDentroDaCompetenciaSelecionada(SrhPessoaPublicaModel pessoaPublica) {
		if (pessoaPublica.getFeriasPorCompetencia(compSelecionada) != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Garante a ordenação dentro do tipo de pessoa publica
	 * @return
	 */
	private List<QuadroFuncionalModelView> ordernarLista(List<QuadroFuncionalModelView> list) {

		// 1 sorts by displayed type then cargo, 2 by type then registration number as an integer,
		// and 3 by type then name; any other value keeps the incoming order. Sorting by type first
		// keeps each type's rows together.
		if (quadroFuncionalFiltro.getOrdenacao() == 1) {
			return Ordenador.ordenarAsc(list,"tipoPessoaPublica","descricaoCargo");
		}
		if (quadroFuncionalFiltro.getOrdenacao() == 2) {
			return Ordenador.ordenarAsc(list,"tipoPessoaPublica","matriculaAsInteger");
		} 
		if (quadroFuncionalFiltro.getOrdenacao() == 3) {
			return Ordenador.ordenarAsc(list,"tipoPessoaPublica","nome");
		} 
		return list;
	}
	
	/**
	 * Retired people get an empty string, servers and tutelary counsellors get their salary level
	 * number, and any other type or a missing level returns null rather than an empty string.
	 */
	private String getDescricaoNivelSalarial(SrhPessoaPublicaModel pessoaPublica) {
		String nmNivelSalarial = null;
		
		if (pessoaPublica.isAposentado()) {
			//Não aparece para os aposentados 
			return "";
		} else {
			if (pessoaPublica instanceof SrhServidorModel) {
				//VALIDA CASO SEJA SERVIDOR 
				SrhNivelSalarialModel nivel = ((SrhServidorModel)pessoaPublica).getNivelSalarial();
				if (nivel != null) {
					return nivel.getNrNivelSalarial();
				}
			} else if (pessoaPublica instanceof SrhConselheiroTutelarModel) {
				//VALIDA CASO SEJA CONSELHEIRO
				SrhNivelSalarialModel nivel = ((SrhConselheiroTutelarModel)pessoaPublica).getNivelSalarial();
				if (nivel != null) {
					return nivel.getNrNivelSalarial();
				}
			}
		}
		return nmNivelSalarial;
	}
	
	/**
	 * Converts each map entry into a view row, skipping licensed people whose every licence ended
	 * before the competence. Cession data is applied first because it may set the displayed type;
	 * only if that type stays null is the regular description used. Because the source is a
	 * HashMap, the row order is unspecified until ordernarLista runs.
	 */
	private List<QuadroFuncionalModelView> transformarListPessoaPublicamodelEmListQuadroFuncionalModelView(Map<Integer, QuadroFuncionalReportModel> listQuadroFuncional) {
		List<QuadroFuncionalModelView> quadrosFuncionais = new ArrayList<>();
		for (Integer chave : listQuadroFuncional.keySet()) {
			QuadroFuncionalReportModel quadroFuncionalReportModel = listQuadroFuncional.get(chave);
			SrhPessoaPublicaModel pessoaPublica = quadroFuncionalReportModel.getPessoaPublicaModel();
			
			if (isLicenciadoComFimDaLicencaEncerrada(pessoaPublica)) {
				continue;
			} 
			QuadroFuncionalModelView quadroFuncionalModelView = new QuadroFuncionalModelView();
			
			quadroFuncionalModelView = processaValoresPessoasPublicaCedida(quadroFuncionalModelView, pessoaPublica);
			
			if (quadroFuncionalModelView.getTipoPessoaPublica() == null) {
				quadroFuncionalModelView.setTipoPessoaPublica(getDescricaoTipoPessoaPublica(quadroFuncionalReportModel, pessoaPublica));
			}
			
			// Registration and name expect every person to have a matrícula and the eagerly
			// fetched pessoaFisica.
			quadroFuncionalModelView.setMatricula(pessoaPublica.getMatricula().toString());
			quadroFuncionalModelView.setNome(pessoaPublica.getPessoaFisica().getNome());
			// The CPF is filled only when the filter asks for it, and then always in masked form.
			if (quadroFuncionalFiltro.getVisualizarCpf()) {
				quadroFuncionalModelView.setCpf(obterCpfPseudonimizado(pessoaPublica.getPessoaFisica().getCpfOuCnpjFormatado()));
			}
			quadroFuncionalModelView.setDataAdmissao(getDataInicio(pessoaPublica));
			quadroFuncionalModelView.setInvestiduraEntidadeLabel("Investidura");
			quadroFuncionalModelView.setInvestiduraEntidadeValor(getInvestiduraEntidadeValor(pessoaPublica));
			quadroFuncionalModelView.setDescricaoCargo(getDescricaoCargo(pessoaPublica));
			
			// The function-of-trust label and value are set only when a non-empty function exists
			// for the competence.
			String fncConfianca = obterFuncaoConfianca(pessoaPublica);
			if (!TreatNull.getString(fncConfianca).isEmpty()) {
				quadroFuncionalModelView.setFuncaoConfianca(obterFuncaoConfianca(pessoaPublica));
				quadroFuncionalModelView.setLabelFuncaoConfianca("Função de Confiança:");
			}
			
			quadroFuncionalModelView.setLocalTrabalho(getDescricaoLocalTrabalho(pessoaPublica));
			quadroFuncionalModelView.setCargaHoraria(getDescricaoCargaHoraria(pessoaPublica));
			quadroFuncionalModelView.setHorarioExpediente(getDescricaoHorarioExpediente(pessoaPublica));
			quadroFuncionalModelView.setDtRescisao(recuperarDataRescisao(pessoaPublica));

			// A rescission on the last day of the competence decides the situation before any rule
			// in getDescricaoSituacao is tried.
			if (!(quadroFuncionalModelView.getDtRescisao() == null || quadroFuncionalModelView.getDtRescisao().isEmpty())) {
				quadroFuncionalModelView.setSituacao("Em rescisão");
			} else {
				quadroFuncionalModelView.setSituacao(getDescricaoSituacao(pessoaPublica));
			}
			quadroFuncionalModelView.setNivelSalarial(getDescricaoNivelSalarial(pessoaPublica));
			
			// Supervisor and total are wrapped in single-element lists to fit the list-typed view
			// fields; getNomeSupervisor runs one query per person.
			quadroFuncionalModelView.setNomeSupervisor(Arrays.asList(getNomeSupervisor(pessoaPublica)));
			quadroFuncionalModelView.setValorTotalVantagem(Arrays.asList(listQuadroFuncional.get(chave).getTotalVantagem()));
			quadroFuncionalModelView.setExibeColunaSituacao(quadroFuncionalFiltro.isVisualizaSituacao());

			quadroFuncionalModelView.setExibirColunaDataTerminoContrato(quadroFuncionalFiltro.getDataTerminoContrato());
			
			// Contract end dates are filled only for servers typed as empregado público or jovem
			// aprendiz and for interns typed as estagiário, as formatted text or an empty string;
			// other people leave the field untouched.
			if (pessoaPublica instanceof SrhServidorModel) {
				SrhServidorModel servidor = (SrhServidorModel)pessoaPublica;

				if (	TipoPessoaPublicaType.EMPREGADO_PUBLICO.equals(pessoaPublica.getTipoPessoaPublica()) 
						|| TipoPessoaPublicaType.JOVEM_APRENDIZ.equals(pessoaPublica.getTipoPessoaPublica())
					) {
					if (servidor.getDataTerminoContrato() != null) {
						//OBTEM DATA DO TERMINO DO CONTRATO
						quadroFuncionalModelView.setDataTerminoContrato(servidor.getDataTerminoContratoFormatada());
					} else {
						quadroFuncionalModelView.setDataTerminoContrato("");
					}
				} 
			} else if (pessoaPublica instanceof SrhEstagiarioModel) {
				SrhEstagiarioModel estagiario = (SrhEstagiarioModel)pessoaPublica;

				if (	TipoPessoaPublicaType.ESTAGIARIO.equals(pessoaPublica.getTipoPessoaPublica())
					) {
					if (estagiario.getDtTerminoContrato() != null) {
						//OBTEM DATA DO TERMINO DO CONTRATO
						quadroFuncionalModelView.setDataTerminoContrato(TreatDate.formatar(estagiario.getDtTerminoContrato()));
					} else {
						quadroFuncionalModelView.setDataTerminoContrato("");
					}
				} 
			}
			
			quadrosFuncionais.add(quadroFuncionalModelView);
			
		}
				
		return quadrosFuncionais;
	}
	
	/**
	 * Descrição da função de confiança da pessoa pública na competência selecionada.
	 * @param pessoaPublica
	 * @return
	 */
	private String obterFuncaoConfianca(SrhPessoaPublicaModel pessoaPublica) {
		// Looks up the CBO record with the first day of the competence as reference date; no
		// record gives an empty string.
		SrhPessoaPublicaCboModel cargoCob = pessoaPublica.getPessoaPublicaCboModelPorUltimoInstanteDaCompetencia(primeiroDiaDaCompetenciaSelecionada);
		if (cargoCob != null) {
			
			return cargoCob.getDescricaoFuncao();
		}
		
		return "";
	}
	
	/**
	 * 5. O Cpf (campo opcional) deve ser apresentado de forma pseudonimizada – Ex.: CPF: 000.XXX.XXX-XX
	 * @param cpf
	 * @return
	 */
	private String obterCpfPseudonimizado(String cpf) {
		// Keeps the first three characters of the formatted CPF and masks the rest, so the input
		// must have at least three characters. Example: a value starting with 123 becomes "CPF:
		// 123.XXX.XXX-XX".
		return "CPF: " + cpf.substring(0, 3) + ".XXX.XXX-XX";
	}

	/**
	 * Pessoas com situação licenciado, mas que tem todas licenças existentes com final anterior ao primeiro dia da competência selecionada: não devem mais aparecer.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private boolean isLicenciadoComFimDaLicencaEncerrada(SrhPessoaPublicaModel pessoaPublica) {
		// People who are not licensed, or not beneficiaries, return false.
		if (pessoaPublica.isLicenciado()) {	
			if (pessoaPublica instanceof SrhBeneficiarioModel) {
				SrhBeneficiarioModel srhBeneficiarioModel = (SrhBeneficiarioModel)pessoaPublica;
				Competencia competencia = new Competencia(quadroFuncionalFiltro.getNrAno(), quadroFuncionalFiltro.getNrMes());
				
				Set<SrhBeneficiarioLicencaModel> list = srhBeneficiarioModel.getLicencas();
				boolean possuiLicenca = false;
				for (SrhBeneficiarioLicencaModel licenca : Ordenador.ordenarAsc(list, "dataInicio")){
					// Any licence with no end date, or ending on or after the first day of the
					// competence, ends the check with false. True needs at least one licence, all
					// of them ended earlier; an empty set returns false. Example: two licences
					// that ended in the two previous months give true.
					if (licenca.getDataFim() == null || !licenca.getDataFim().before(competencia.getPrimeiroDia())) {
						return false;
					}
					possuiLicenca = true;
				}
				return possuiLicenca;
			}
		}
		
		return false;
	}
	
	/**
	 * 4. A “Data de Admissão”, para os licenciados, deve ser a data da menor licença
	 * @param pessoaPublica
	 * @return
	 */
	private String getDataInicio(SrhPessoaPublicaModel pessoaPublica){
		// Licensed beneficiaries show the start of their earliest licence, found by sorting on
		// dataInicio and taking the first. No licence, or a licensed person who is not a
		// beneficiary, gives an empty string. Everyone else shows their own start date as
		// day/month/year.
		if(pessoaPublica.isLicenciado() ){
			SrhBeneficiarioModel srhBeneficiarioModel = null;
			SrhBeneficiarioLicencaModel licenca  =  null;
			if(pessoaPublica instanceof SrhBeneficiarioModel){
				srhBeneficiarioModel = (SrhBeneficiarioModel)pessoaPublica;
				Set<SrhBeneficiarioLicencaModel> list = srhBeneficiarioModel.getLicencas();
				for (SrhBeneficiarioLicencaModel srhBeneficiarioLicencaModel : Ordenador.ordenarAsc(list, "dataInicio")) {
					licenca = srhBeneficiarioLicencaModel;	
					break;
				}
				if (licenca == null) {
					return "";
				}
				return TreatDate.formatar(licenca.getDataInicio(),"dd/MM/yyyy");
			} else {
				return "";
			}
		}
		return TreatDate.formatar(pessoaPublica.getDataInicio(), "dd/MM/yyyy");
	}

	/**
	 * Quando há cessão vigente na competência selecionada, preenche o tipo de pessoa pública
	 * com o tipo da cessão, marca como recebido e informa o órgão de origem.
	 * @param quadroFuncionalReportModel
	 * @param pessoaPublica
	 * @return
	 */
	private QuadroFuncionalModelView processaValoresPessoasPublicaCedida(QuadroFuncionalModelView quadroFuncionalReportModel,
			SrhPessoaPublicaModel pessoaPublica) {
		//ATRIBUI DADOS DA CESSÃO VIGENTE
		SrhPessoaPublicaCessaoModel pessoaPublicaCessao = null;
		// Dates are reduced to year and month before comparison, so matching works at month level:
		// a cession starting on any day of the selected month counts as started.
		Integer dt = new Competencia(quadroFuncionalFiltro.getNrAno(), quadroFuncionalFiltro.getNrMes()).getCompetenciaComoUnicoInt();
		for (SrhPessoaPublicaCessaoModel cessao  : pessoaPublica.getListCessao()) {
			Integer dtInicio = obterDataComoUnicoInteger(cessao.getDataInicio());
			
			// The first match in list order wins. An open-ended cession must have started by the
			// selected month, and one starting later is skipped. A closed cession must cover the
			// selected month between its start and end months inclusive.
			if(dt.intValue() >= dtInicio && cessao.getDataFim() == null) {
				pessoaPublicaCessao = cessao;
				break;
			} else  if (cessao.getDataFim() == null) {
				continue;
			}
			Integer dtFim = obterDataComoUnicoInteger(cessao.getDataFim());
			if((dt.intValue() >= dtInicio && dt.intValue() <= dtFim)) {
				pessoaPublicaCessao = cessao;
				break;
			}
		}
		// With no matching cession the view is returned unchanged, leaving its type null for the
		// caller to fill.
		if (pessoaPublicaCessao != null) {
			quadroFuncionalReportModel.setTipoPessoaPublica(pessoaPublicaCessao.getTipoCessao().getDescription());
			quadroFuncionalReportModel.setEhRecebido(true);
			quadroFuncionalReportModel.setOrgaoOrigem(pessoaPublicaCessao.getNomeEntidadeCessao());
		} 
		
		return quadroFuncionalReportModel;
	}
	
	/**
	 * Empty string when the person has no supervisor link.
	 */
	private String getNomeSupervisor(SrhPessoaPublicaModel pessoaPublica) {
		SrhSupervisorPessoaPublicaModel supervisorPessoaPublica = getSupervisor(pessoaPublica.getIdPessoaPublica());
		if (supervisorPessoaPublica == null) {
			return "";
		}
		return supervisorPessoaPublica.getSupervisor().getNome();
	}

	/**
	 * Positional-parameter query restricted to the session entity and the subordinate's id. Only
	 * the first result is used, so when a person has several supervisor links the result order
	 * decides which one is shown.
	 */
	private SrhSupervisorPessoaPublicaModel getSupervisor(Integer idPessoaPublica) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" SELECT ");
		consulta.concatenar("   supervisorPessoaPublica");
		consulta.concatenar(" FROM");
		consulta.concatenar("   SrhSupervisorPessoaPublicaModel supervisorPessoaPublica");
		consulta.concatenar("     JOIN supervisorPessoaPublica.subordinado subordinadoPessoaPublica ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   subordinadoPessoaPublica.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND subordinadoPessoaPublica.idPessoaPublica = ? ");
		consulta.adicionarParametro(idPessoaPublica);

		SrhSupervisorPessoaPublicaModel supervisorPessoaPublica = (SrhSupervisorPessoaPublicaModel) dao
				.searchFirstResult(SrhSupervisorPessoaPublicaModel.class, consulta);

		return supervisorPessoaPublica;
	}
	
	/**
	 * Formats the year and month separately with SimpleDateFormat in the default time zone and
	 * passes them to Competencia, dropping the day.
	 */
	private Integer obterDataComoUnicoInteger(Date data) {
		return new Competencia(new Integer(new SimpleDateFormat("yyyy").format(data)), new Integer(new SimpleDateFormat("MM").format(data))).getCompetenciaComoUnicoInt();
	}

}
