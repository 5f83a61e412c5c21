/*
 * Lookups and validations used by the retroactive recalculation. Every query is scoped to the
 * session entity's codEntidade, and invalid screen input ends with an ExceptionBusiness that
 * carries a user message. The verba list from the screen is checked against the database, the
 * calculation type and the start and end competences come from the form, and verbas are filtered
 * by functions named in their formulas. IRRF tables become simplified-deduction periods, and
 * verbas are mapped to their groupers. obterListaPessoasPublicas and obterCalculos share one
 * condition fragment and one parameter set, so the registrations found and the calculations loaded
 * for them follow the same rule.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.remessa.dirf.PeriodoDeducaoIrrfSimplificado;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.FormularioReprocessarCompetenciaRetroativaModelView;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lookups of the retroactive recalculation of the eSocial verbas: the chosen verbas and
 * calculation type, the period, the simplified-deduction periods of the IRRF tables, the verba
 * groupers and the executed and homologated calculations of each competence.
 */
public class RecalculoRetroativoServico {

	/**
	 * Function names are matched in upper case as substrings of the verba's formula text. See
	 * filtrarPorFuncao.
	 */
	private static final String FUNCAO_DEDUCAO_IRRF_SIMPLIFICADO = "VALORDEDUCAOIRRFSIMPLIFICADO";
	private static final String FUNCAO_VALOR_ISENTO_INATIVO = "VALORISENTOIMPOSTORENDAINATIVO";

	/**
	 * Supplies the codEntidade used by every query here.
	 */
	private final AuxSessionModel auxSession;

	public RecalculoRetroativoServico(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * The type chosen on the screen; without one, the type shared by the chosen verbas.
	 */
	public TpCalculoType obterTpCalculo(Conexao conexao, FormularioReprocessarCompetenciaRetroativaModelView formulario) {
		// A type chosen on the screen always wins, and the verbas are then not queried for their
		// type.
		if (formulario.getTpCalculo() != null) {
			return formulario.getTpCalculo();
		}
		// The LinkedHashSet collapses repeated types, and verbas without a type are ignored.
		Set<TpCalculoType> tipos = new LinkedHashSet<>();
		for (SrhVerbaModel verba : obterVerbasSelecionadasNaTela(conexao, formulario)) {
			if (verba.getTpCalculo() != null) {
				tipos.add(verba.getTpCalculo());
			}
		}
		// Zero or several distinct types fail. E.g. verbas of type A, A and none yield {A} and
		// return A; types A and B, or no typed verba at all, throw.
		if (tipos.size() != 1) {
			throw new ExceptionBusiness("O campo Tipo de Cálculo deve ser informado.");
		}
		return tipos.iterator().next();
	}

	/** The entity's verbas with the numbers given on the screen; every number must exist. */
	@SuppressWarnings("unchecked")
	public List<SrhVerbaModel> obterVerbasSelecionadasNaTela(Conexao conexao, FormularioReprocessarCompetenciaRetroativaModelView formulario) {
		// A null or empty list is rejected before querying, so the IN clause never gets an empty
		// list.
		if (formulario.getNrVerbas() == null || formulario.getNrVerbas().isEmpty()) {
			throw new ExceptionBusiness("O campo Verbas deve ser informado.");
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaModel.class);
		consulta.concatenar(" SELECT verba FROM SrhVerbaModel verba ");
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.nrVerba IN (:nrVerbas) ");
		consulta.concatenar(" ORDER BY verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("nrVerbas", formulario.getNrVerbas());
		List<SrhVerbaModel> verbas = new ArrayList<SrhVerbaModel>(conexao.buscar(consulta));
		// Checks each requested number against the result, e.g. asking for 10 and 20 when only 10
		// exists throws "Verba não cadastrada: 20". Repeated numbers pass. The returned list
		// follows nrVerba order, not the screen order.
		for (Integer nrVerba : formulario.getNrVerbas()) {
			boolean encontrada = false;
			for (SrhVerbaModel verba : verbas) {
				encontrada = encontrada || nrVerba.equals(verba.getNrVerba());
			}
			if (!encontrada) {
				throw new ExceptionBusiness("Verba não cadastrada: " + nrVerba);
			}
		}
		return verbas;
	}

	public SrhCompetenciaModel obterCompetenciaInicio(FormularioReprocessarCompetenciaRetroativaModelView formulario, CompetenciaBO competenciaBO) {
		// A missing month is passed as null, so obterCompetencia reports the missing field.
		return obterCompetencia(formulario.getMesCompetenciaInicio() == null ? null : formulario.getMesCompetenciaInicio().getValue(),
				formulario.getAnoCompetenciaInicio(), competenciaBO, "Competência inicial");
	}

	public SrhCompetenciaModel obterCompetenciaFim(FormularioReprocessarCompetenciaRetroativaModelView formulario, CompetenciaBO competenciaBO) {
		return obterCompetencia(formulario.getMesCompetenciaFim() == null ? null : formulario.getMesCompetenciaFim().getValue(),
				formulario.getAnoCompetenciaFim(), competenciaBO, "Competência final");
	}

	/** The stored competence, or an unsaved one of that month (it has no calculations). */
	private SrhCompetenciaModel obterCompetencia(Integer mes, Integer ano, CompetenciaBO competenciaBO, String campo) {
		// The field label completes the message, e.g. "O campo Competência inicial deve ser
		// informado.".
		if (mes == null || ano == null) {
			throw new ExceptionBusiness("O campo " + campo + " deve ser informado.");
		}
		SrhCompetenciaModel competencia = competenciaBO.getCompetencia(mes, ano);
		// The calculation queries match a competence by month and year, not by id, so an unsaved
		// competence still works as a filter.
		return competencia != null ? competencia : new SrhCompetenciaModel(mes, ano);
	}

	public Boolean isSelecionadaVerbaDeducaoIrrfSimplificado(List<SrhVerbaModel> verbas) {
		return !filtrarPorFuncao(verbas, FUNCAO_DEDUCAO_IRRF_SIMPLIFICADO).isEmpty();
	}

	/**
	 * One period per IRRF table of the entity with a simplified discount: from its validity to the
	 * day before the next table's (open for the last one), with the table's monthly discount;
	 * only periods that touch the processing period.
	 */
	@SuppressWarnings("unchecked")
	public List<PeriodoDeducaoIrrfSimplificado> obterListaPeriodoDeducaoIrrfSimplificado(Conexao conexao, Periodo periodo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhImpostoRendaPfModel.class);
		// DISTINCT keeps one row per table even though fetching the range collection repeats the
		// table once per range.
		consulta.concatenar(" SELECT DISTINCT tabela FROM SrhImpostoRendaPfModel tabela ");
		consulta.concatenar(" LEFT JOIN FETCH tabela.impostoRendaPFFaixaCollection ");
		consulta.concatenar(" JOIN tabela.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY tabela.dtVigenciaImpostoRendaPF ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		List<SrhImpostoRendaPfModel> tabelas = new ArrayList<SrhImpostoRendaPfModel>(conexao.buscar(consulta));
		// Sorted by validity date so that index i + 1 is always the next table in time.
		tabelas.sort((a, b) -> a.getDtVigenciaImpostoRendaPF().compareTo(b.getDtVigenciaImpostoRendaPF()));
		List<PeriodoDeducaoIrrfSimplificado> periodos = new ArrayList<>();
		for (int i = 0; i < tabelas.size(); i++) {
			ImpostoRendaPessoaFisicaVO tabela = new ImpostoRendaPessoaFisicaVO(tabelas.get(i));
			BigDecimal desconto = tabela.getVlDescontoSimplificado();
			// A table without a positive discount yields no period, but it still closes the
			// previous table's period. E.g. with tables T1, T2 (no discount) and T3, T1 runs to
			// the day before T2, T2 is skipped, and T3 stays open.
			if (desconto.compareTo(BigDecimal.ZERO) <= 0) {
				continue;
			}
			// The last table gets a null end, i.e. a period with no end.
			Date fim = i + 1 < tabelas.size() ? TreatDate.adicionaDiasToDate(tabelas.get(i + 1).getDtVigenciaImpostoRendaPF(), -1) : null;
			PeriodoDeducaoIrrfSimplificado deducao = new PeriodoDeducaoIrrfSimplificado(tabelas.get(i).getDtVigenciaImpostoRendaPF(), fim, desconto);
			// A period is kept only when intersectaCom reports an overlap with the processing
			// period.
			if (deducao.getAsPeriodo().intersectaCom(periodo)) {
				periodos.add(deducao);
			}
		}
		return periodos;
	}

	public List<SrhVerbaModel> obterListVerbaDeducaoIrrfSimplificado(Conexao conexao, List<SrhVerbaModel> verbas) {
		return filtrarPorFuncao(verbas, FUNCAO_DEDUCAO_IRRF_SIMPLIFICADO);
	}

	public List<SrhVerbaModel> obterListVerbaValorIsentoImpostoRendaInativo(Conexao conexao, List<SrhVerbaModel> verbas) {
		return filtrarPorFuncao(verbas, FUNCAO_VALOR_ISENTO_INATIVO);
	}

	/**
	 * A null input list yields an empty list, and verbas without formula text never match.
	 */
	private List<SrhVerbaModel> filtrarPorFuncao(List<SrhVerbaModel> verbas, String funcao) {
		List<SrhVerbaModel> filtradas = new ArrayList<>();
		if (verbas != null) {
			for (SrhVerbaModel verba : verbas) {
				if (verba.getDsVerbaFormula() != null && verba.getDsVerbaFormula().toUpperCase().contains(funcao)) {
					filtradas.add(verba);
				}
			}
		}
		return filtradas;
	}

	/** The groupers of each verba of the entity, by verba number. */
	@SuppressWarnings("unchecked")
	public Map<Integer, List<SrhAgrupadorVerbaModel>> obterAgrupadoresVerba(Conexao conexao) {
		// The two JOIN FETCH clauses load the grouper and the verba in the same query, so the loop
		// below can read the verba number directly.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAgrupadorVerbaModel.class);
		consulta.concatenar(" SELECT agrupadorVerba FROM SrhAgrupadorVerbaModel agrupadorVerba ");
		consulta.concatenar(" JOIN FETCH agrupadorVerba.agrupador agrupador ");
		consulta.concatenar(" JOIN FETCH agrupadorVerba.verba verba ");
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		List<SrhAgrupadorVerbaModel> agrupadores = conexao.buscar(consulta);
		Map<Integer, List<SrhAgrupadorVerbaModel>> mapa = new HashMap<>();
		for (SrhAgrupadorVerbaModel agrupadorVerba : agrupadores) {
			// Verbas with no grouper are absent from the map, so a lookup for them returns null
			// rather than an empty list.
			mapa.computeIfAbsent(agrupadorVerba.getVerba().getNrVerba(), nr -> new ArrayList<SrhAgrupadorVerbaModel>()).add(agrupadorVerba);
		}
		return mapa;
	}

	/**
	 * Registrations of the entity (of the chosen public-person types, all when none) with a
	 * calculation of the type in the competence that was executed (not cancelled) and homologated.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> obterListaPessoasPublicas(Conexao conexao, TpCalculoType tpCalculo, SrhCompetenciaModel competencia,
			FormularioReprocessarCompetenciaRetroativaModelView formulario) {
		// The EXISTS subquery defines the aliases calculo, execucao and competencia that the
		// shared condition fragment refers to.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND EXISTS (SELECT 1 FROM SrhCalculoModel calculo JOIN calculo.execucao execucao JOIN calculo.competencia competencia ");
		consulta.concatenar("   WHERE calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar(condicaoCalculoExecutadoHomologado());
		consulta.concatenar(" ) ");
		adicionarParametrosCalculo(consulta, tpCalculo, competencia);
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		List<TipoPessoaPublicaType> tipos = new ArrayList<>();
		// Converts screen strings to the enum by exact name. Unknown names are dropped, so if none
		// match, no type filter is added and every type is returned.
		for (String tipo : formulario.obterTiposPessoaPublicaSelecionados()) {
			for (TipoPessoaPublicaType tipoPessoaPublica : TipoPessoaPublicaType.values()) {
				if (tipoPessoaPublica.name().equals(tipo)) {
					tipos.add(tipoPessoaPublica);
				}
			}
		}
		if (!tipos.isEmpty()) {
			// Appended after the subquery's closing parenthesis, so it filters the outer
			// registrations, not the calculations.
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:tipos) ");
			consulta.adicionarParametro("tipos", tipos);
		}
		return new ArrayList<SrhPessoaPublicaModel>(conexao.buscar(consulta));
	}

	/**
	 * The registration's executed and homologated calculations of the type in the competence, with
	 * their items (and the items' verba and competence) loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCalculoModel> obterCalculos(Conexao conexao, TpCalculoType tpCalculo, SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		// DISTINCT is needed because fetching the items repeats each calculation once per item.
		// The verba and competence of the items are loaded in the same query.
		consulta.concatenar(" SELECT DISTINCT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN FETCH calculo.competencia competencia ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" LEFT JOIN FETCH calculo.itens item ");
		consulta.concatenar(" LEFT JOIN FETCH item.verba ");
		consulta.concatenar(" LEFT JOIN FETCH item.competencia ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(condicaoCalculoExecutadoHomologado());
		adicionarParametrosCalculo(consulta, tpCalculo, competencia);
		consulta.adicionarParametro("idPessoaPublica", pessoaPublica.getIdPessoaPublica());
		List<SrhCalculoModel> calculos = new ArrayList<SrhCalculoModel>(conexao.buscar(consulta));
		// Sorted by ascending idCalculo so that callers see a registration's calculations in a
		// stable order from run to run.
		calculos.sort((a, b) -> a.getIdCalculo().compareTo(b.getIdCalculo()));
		return calculos;
	}

	/**
	 * Requires the type, month and year, an execution that was not cancelled, and homologation on
	 * either the calculation or its execution. It expects the aliases calculo, competencia and
	 * execucao to be defined by the surrounding query.
	 */
	private String condicaoCalculoExecutadoHomologado() {
		return " AND calculo.tpCalculo = :tpCalculo AND competencia.nrMesCompetencia = :nrMes AND competencia.nrAnoCompetencia = :nrAno "
				+ " AND execucao.dataCancelamento IS NULL AND (calculo.dtHomologacao IS NOT NULL OR execucao.dtHomologacao IS NOT NULL) ";
	}

	/**
	 * The parameter names must match the placeholders in condicaoCalculoExecutadoHomologado, and
	 * both callers add them after concatenating that fragment.
	 */
	private void adicionarParametrosCalculo(ConsultaComParametros consulta, TpCalculoType tpCalculo, SrhCompetenciaModel competencia) {
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		consulta.adicionarParametro("nrMes", competencia.getNrMesCompetencia());
		consulta.adicionarParametro("nrAno", competencia.getNrAnoCompetencia());
	}
}
