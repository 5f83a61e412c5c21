/*
 * Classifies one payroll calculation item for accounting by choosing its budget classification (a
 * redirection, or the person's budget) and its destination (an expense nature or a ledger
 * account), and returns both together. obterClassificacaoGeral is the entry point. It resolves the
 * expense nature first, because the per-nature redirection needs it, then walks the budget
 * precedence, then picks the destination. Configuration is read through the DAO on first use and
 * kept in three per-instance maps, keyed by exercise year or by competencia. Changes made to the
 * configuration after an entry is loaded are therefore not seen by the same instance.
 */
package es.solbetra.business.contabilidade;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.business.contabilidade.modelview.DadosContabeisDoItemCalculo;
import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.business.contabilidade.verbadespesa.modelview.NaturezaDespesaOuContaContabilModelView;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.SelecionaNaturezaDespesa;
import es.solbetra.business.remessa.contabil.verba.VerbaCargoNaturezaDespesaBO;
import es.solbetra.business.remessa.contabil.verba.VerbaNaturezaDespesaBO;
import es.solbetra.business.remessa.contabil.verba.VerbaPessoaPublicaNaturezaDespesaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.integracaocontabil.SrhPessoaPublicaOrcamentoModel;
import es.solbetra.model.integracaocontabil.SrhVerbaCargoContaContabilModel;
import es.solbetra.model.integracaocontabil.SrhVerbaTipoPessoaNaturezaDespesaModel;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoMatriculaModel;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorTipoCalculoMatriculaModel;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoProvisaoType;
import es.solbetra.types.TpContaContabilType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Accounting classification of a calculation item.
 *
 * Budget: a redirection per matricula (the one of the verba before the general one), then a
 * redirection per calculation type and matricula, and otherwise the person's budget (orcamento) in
 * the competencia, which a "from/to" redirection per verba, per expense nature or per calculation
 * type may still move to another classification.
 *
 * Destination: empenho and provision items go to the verba's expense nature (matricula, cargo,
 * kind of person, verba); retention and realizable items go to the ledger account configured for
 * the verba (for the person's cargo before the general one).
 */
public class ContabilidadeClassificacaoPessoaPublicaBO {

	/**
	 * Data access for every query here; its session supplies the entity code that filters them.
	 */
	private DaoBase dao;

	/**
	 * Expense-nature selectors by exercise year, built on first use by
	 * obterSelecionaNaturezaDespesa and reused for every later item of that year.
	 */
	private Map<Integer, SelecionaNaturezaDespesa> naturezasPorExercicio = new HashMap<Integer, SelecionaNaturezaDespesa>();
	/**
	 * Ledger-account configurations by exercise year. Each list holds every verba, cargo and
	 * account type of the year, and obterContaContabil filters it per item.
	 */
	private Map<Integer, List<SrhVerbaCargoContaContabilModel>> contasContabeisPorExercicio = new HashMap<Integer, List<SrhVerbaCargoContaContabilModel>>();
	/**
	 * Redirections in force, keyed by the competencia as a single integer; filled by
	 * obterRedirecionamentos.
	 */
	private Map<Integer, RedirecionamentosDaCompetencia> redirecionamentosPorCompetencia = new HashMap<Integer, RedirecionamentosDaCompetencia>();

	/**
	 * No query runs here; every cache starts empty and fills lazily.
	 */
	public ContabilidadeClassificacaoPessoaPublicaBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * A non-null tipoProvisao marks a provision item, which goes to the expense nature whatever
	 * the kind of verba.
	 */
	public DadosContabeisDoItemCalculo obterClassificacaoGeral(SrhItemCalculoModel item, TipoProvisaoType tipoProvisao) {
		SrhCalculoModel calculo = item.getCalculo();
		SrhCompetenciaModel competencia = calculo.getCompetencia();
		// The nature is resolved for every item, retention and realizable ones included, because
		// the per-expense-nature redirection below is keyed on it. It may be null when the verba
		// has none configured.
		Scp55NaturezaDespesaModel naturezaDespesa = obterSelecionaNaturezaDespesa(competencia.getNrAnoCompetencia()).getNaturezaDespesa(item.getVerba(), calculo);

		RedirecionamentoOuOrcamentoModelView redirecionamentoOuOrcamento = obterRedirecionamentoOuOrcamento(item, naturezaDespesa);

		NaturezaDespesaOuContaContabilModelView destino;
		// The first matching branch wins, so a verba that reports both empenho and retention gets
		// the expense nature.
		if (tipoProvisao != null || item.getVerba().ehEmpenho()) {
			destino = new NaturezaDespesaOuContaContabilModelView(naturezaDespesa);
		} else if (item.getVerba().ehRetencao()) {
			destino = new NaturezaDespesaOuContaContabilModelView(obterContaContabil(item, TpContaContabilType.RETENCAO), TpContaContabilType.RETENCAO);
		} else if (item.getVerba().ehRealizavel()) {
			destino = new NaturezaDespesaOuContaContabilModelView(obterContaContabil(item, TpContaContabilType.REALIZAVEL), TpContaContabilType.REALIZAVEL);
		} else {
			// A verba that is neither empenho, retention nor realizable, outside a provision, gets
			// no destination, so callers must accept a null here.
			destino = null;
		}
		return new DadosContabeisDoItemCalculo(redirecionamentoOuOrcamento, destino);
	}

	/**
	 * Returns the first match in this order: redirection per matricula, then per calculation type
	 * and matricula, then the person's budget, which a from/to rule per verba, then per expense
	 * nature, then per calculation type may still replace.
	 */
	private RedirecionamentoOuOrcamentoModelView obterRedirecionamentoOuOrcamento(SrhItemCalculoModel item, Scp55NaturezaDespesaModel naturezaDespesa) {
		SrhCalculoModel calculo = item.getCalculo();
		SrhPessoaPublicaModel pessoaPublica = calculo.getPessoaPublica();
		SrhVerbaModel verba = item.getVerba();
		RedirecionamentosDaCompetencia redirecionamentos = obterRedirecionamentos(calculo.getCompetencia());

		// First redirection of the person with no verba, held aside so that a verba-specific one
		// later in the list still wins. Example: with rules [general G, verba 10 V] for the
		// person, an item of verba 10 returns V and one of verba 11 returns G.
		SrhRedirecionamentoMatriculaModel porMatriculaGeral = null;
		for (SrhRedirecionamentoMatriculaModel redirecionamento : redirecionamentos.porMatricula) {
			if (!redirecionamento.getPessoaPublica().getIdPessoaPublica().equals(pessoaPublica.getIdPessoaPublica())) {
				continue;
			}
			if (redirecionamento.getVerba() == null) {
				// Only the first general rule in list order is kept; later ones for the same
				// person are ignored.
				porMatriculaGeral = porMatriculaGeral == null ? redirecionamento : porMatriculaGeral;
			} else if (redirecionamento.getVerba().getIdVerba().equals(verba.getIdVerba())) {
				return paraView("Redirecionamento por matrícula e código", redirecionamento);
			}
		}
		if (porMatriculaGeral != null) {
			return paraView("Redirecionamento por matrícula", porMatriculaGeral);
		}

		// Reached only when no per-matricula redirection exists. The first rule matching both
		// person and calculation type wins, and Objects.equals also matches a null type on both
		// sides.
		for (SrhRedirecionamentoPorTipoCalculoMatriculaModel redirecionamento : redirecionamentos.porTipoCalculoMatricula) {
			if (redirecionamento.getPessoaPublica().getIdPessoaPublica().equals(pessoaPublica.getIdPessoaPublica()) && Objects.equals(redirecionamento.getTpCalculo(), calculo.getTpCalculo())) {
				return new RedirecionamentoOuOrcamentoModelView("Redirecionamento por tipo de cálculo e matrícula", redirecionamento.getParaUnidade(), codigo(redirecionamento.getParaFuncao()),
						codigo(redirecionamento.getParaSubFuncao()), redirecionamento.getParaPrograma(), redirecionamento.getParaProjetoAtividade(), redirecionamento.getParaFonteRecurso(),
						redirecionamento.getParaGrupoFontePadrao());
			}
		}

		// Without a budget valid in the competencia no from/to rule can apply, so the view carries
		// only its origin, with every id null.
		SrhPessoaPublicaOrcamentoModel orcamento = pessoaPublica.obterOrcamentoValidoNaCompetencia(calculo.getCompetencia().paraCompetencia());
		if (orcamento == null) {
			return new RedirecionamentoOuOrcamentoModelView("Sem orçamento na competência");
		}
		// Function and subfunction are kept as codes and the other parts as ids, which is exactly
		// what RegraDePara compares against.
		RedirecionamentoOuOrcamentoModelView doOrcamento = new RedirecionamentoOuOrcamentoModelView("Orçamento da matrícula", orcamento.getUnidade(), codigo(orcamento.getFuncao()),
				codigo(orcamento.getSubFuncao()), orcamento.getPrograma(), orcamento.getProjetoAtividade(), orcamento.getFonteRecurso(), orcamento.getGrupoFontePadrao());

		// From/to rules only ever move the person's budget, never a matricula redirection. Within
		// each list the first applicable rule wins, in the order the query returned them.
		for (RegraDePara regra : redirecionamentos.porVerba) {
			if (regra.chave.equals(verba.getIdVerba()) && regra.seAplica(doOrcamento)) {
				return regra.para;
			}
		}
		// Skipped when the verba has no expense nature, so per-nature rules cannot apply in that
		// case.
		if (naturezaDespesa != null) {
			for (RegraDePara regra : redirecionamentos.porNaturezaDespesa) {
				if (regra.chave.equals(naturezaDespesa.getIdNaturezaDespesa()) && regra.seAplica(doOrcamento)) {
					return regra.para;
				}
			}
		}
		for (RegraDePara regra : redirecionamentos.porTipoCalculo) {
			if (regra.chave.equals(calculo.getTpCalculo()) && regra.seAplica(doOrcamento)) {
				return regra.para;
			}
		}
		// No rule matched, so the person's budget stands as it is.
		return doOrcamento;
	}

	/**
	 * This entity already stores function and subfunction as codes, so no conversion through
	 * codigo is needed.
	 */
	private static RedirecionamentoOuOrcamentoModelView paraView(String origem, SrhRedirecionamentoMatriculaModel redirecionamento) {
		return new RedirecionamentoOuOrcamentoModelView(origem, redirecionamento.getUnidade(), redirecionamento.getCodFuncao(), redirecionamento.getCodSubFuncao(), redirecionamento.getPrograma(),
				redirecionamento.getProjetoAtividade(), redirecionamento.getFonteRecurso(), redirecionamento.getGrupoFontePadrao());
	}

	/**
	 * Gives null when the function or its key is absent, so an unset part compares as null instead
	 * of throwing.
	 */
	private static Integer codigo(FuncaoModel funcao) {
		return funcao == null || funcao.getPk() == null ? null : funcao.getPk().getCodFuncao();
	}

	/**
	 * Same rule for the subfunction: null when it or its key is absent.
	 */
	private static Integer codigo(SubFuncaoModel subFuncao) {
		return subFuncao == null || subFuncao.getPk() == null ? null : subFuncao.getPk().getCodSubFuncao();
	}

	/**
	 * Builds the selector from four configuration lists: per person, per cargo and per verba for
	 * the year, plus the per-kind-of-person list, which is not filtered by year.
	 */
	private SelecionaNaturezaDespesa obterSelecionaNaturezaDespesa(Integer exercicio) {
		SelecionaNaturezaDespesa seleciona = naturezasPorExercicio.get(exercicio);
		if (seleciona == null) {
			seleciona = new SelecionaNaturezaDespesa(new VerbaPessoaPublicaNaturezaDespesaBO(dao).getListVerbaNaturezaDespesa(exercicio),
					new VerbaCargoNaturezaDespesaBO(dao).getListVerbaNaturezaDespesaPorExercicio(exercicio), buscarNaturezasPorTipoPessoa(),
					new VerbaNaturezaDespesaBO(dao).getListVerbaNaturezaDespesasPorExercicio(exercicio));
			naturezasPorExercicio.put(exercicio, seleciona);
		}
		return seleciona;
	}

	@SuppressWarnings("unchecked")
	private List<SrhVerbaTipoPessoaNaturezaDespesaModel> buscarNaturezasPorTipoPessoa() {
		// Loads every kind-of-person configuration of the entity. Verba and nature are
		// fetch-joined so the selector can read them without further loads.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaTipoPessoaNaturezaDespesaModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhVerbaTipoPessoaNaturezaDespesaModel configuracao ");
		consulta.concatenar(" JOIN FETCH configuracao.verba verba ");
		consulta.concatenar(" JOIN FETCH configuracao.naturezaDespesa naturezaDespesa ");
		consulta.concatenar(" WHERE verba.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}

	/**
	 * A row for the person's cargo wins at once; otherwise the first row without cargo is used,
	 * and null is returned when neither exists. Example: with rows [no cargo A, cargo 7 B] for the
	 * verba and type, a person in cargo 7 gets B's account, and one in cargo 8 or without cargo
	 * gets A's.
	 */
	private es.model.scp55.model.Scp55ContaContabilModel obterContaContabil(SrhItemCalculoModel item, TpContaContabilType tipo) {
		List<SrhVerbaCargoContaContabilModel> contas = obterContasContabeis(item.getCalculo().getCompetencia().getNrAnoCompetencia());
		SrhPessoaPublicaModel pessoaPublica = item.getCalculo().getPessoaPublica();
		SrhVerbaCargoContaContabilModel geral = null;
		for (SrhVerbaCargoContaContabilModel conta : contas) {
			if (!conta.getVerba().getIdVerba().equals(item.getVerba().getIdVerba()) || !tipo.equals(conta.getTipoContaContabil())) {
				continue;
			}
			if (conta.getCargo() == null) {
				geral = geral == null ? conta : geral;
			} else if (pessoaPublica.getCargo() != null && conta.getCargo().getIdSrhCargo().equals(pessoaPublica.getCargo().getIdSrhCargo())) {
				return conta.getContaContabil();
			}
		}
		return geral == null ? null : geral.getContaContabil();
	}

	@SuppressWarnings("unchecked")
	private List<SrhVerbaCargoContaContabilModel> obterContasContabeis(Integer exercicio) {
		List<SrhVerbaCargoContaContabilModel> contas = contasContabeisPorExercicio.get(exercicio);
		if (contas == null) {
			ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaCargoContaContabilModel.class);
			consulta.concatenar(" SELECT configuracao FROM SrhVerbaCargoContaContabilModel configuracao ");
			consulta.concatenar(" JOIN FETCH configuracao.verba verba ");
			consulta.concatenar(" JOIN FETCH configuracao.contaContabil contaContabil ");
			consulta.concatenar(" LEFT JOIN FETCH configuracao.cargo cargo ");
			consulta.concatenar(" WHERE verba.entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" AND configuracao.exercicio = :exercicio ");
			consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
			consulta.adicionarParametro("exercicio", exercicio);
			contas = dao.buscar(consulta);
			contasContabeisPorExercicio.put(exercicio, contas);
		}
		return contas;
	}

	/**
	 * The redirections of a competencia are loaded on its first request and then reused for every
	 * item of it.
	 */
	private RedirecionamentosDaCompetencia obterRedirecionamentos(SrhCompetenciaModel competencia) {
		Integer chave = competencia.getCompetenciaComoUnicoInt();
		RedirecionamentosDaCompetencia redirecionamentos = redirecionamentosPorCompetencia.get(chave);
		if (redirecionamentos == null) {
			redirecionamentos = new RedirecionamentosDaCompetencia(chave);
			redirecionamentosPorCompetencia.put(chave, redirecionamentos);
		}
		return redirecionamentos;
	}

	/**
	 * Redirections of the entity in force in one competencia.
	 */
	private class RedirecionamentosDaCompetencia {

		/**
		 * Redirections per matricula, with or without a verba, in the order the query returns
		 * them.
		 */
		private List<SrhRedirecionamentoMatriculaModel> porMatricula;
		private List<SrhRedirecionamentoPorTipoCalculoMatriculaModel> porTipoCalculoMatricula;
		/**
		 * From/to rules keyed by verba id, expense-nature id and calculation type respectively,
		 * each built once in the constructor.
		 */
		private List<RegraDePara> porVerba = new ArrayList<RegraDePara>();
		private List<RegraDePara> porNaturezaDespesa = new ArrayList<RegraDePara>();
		private List<RegraDePara> porTipoCalculo = new ArrayList<RegraDePara>();

		@SuppressWarnings("unchecked")
		RedirecionamentosDaCompetencia(Integer competencia) {
			// Five queries run here, one per kind of redirection. The path to the entity code
			// differs because each entity reaches the entity through a different association.
			porMatricula = dao.buscar(consultaVigentes("SrhRedirecionamentoMatriculaModel", "compInicio", "compFim", "redirecionamento.pessoaPublica.entidade.codEntidade", competencia));
			porTipoCalculoMatricula = dao.buscar(consultaVigentes("SrhRedirecionamentoPorTipoCalculoMatriculaModel", "competenciaInicio", "competenciaFim", "redirecionamento.pessoaPublica.entidade.codEntidade", competencia));

			for (SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel r : (List<SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel>) dao.buscar(consultaVigentes(
					"SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel", "competenciaInicio", "competenciaFim", "redirecionamento.verba.entidade.codEntidade", competencia))) {
				// The from parts are passed as entities and reduced to ids or codes by
				// RegraDePara; the target view is built once per rule, not once per item.
				porVerba.add(new RegraDePara(r.getVerba().getIdVerba(), r.getDeUnidade(), r.getDeFuncao(), r.getDeSubFuncao(), r.getDePrograma(), r.getDeProjetoAtividade(), r.getDeFonteRecurso(),
						r.getDeGrupoFontePadrao(), new RedirecionamentoOuOrcamentoModelView("Redirecionamento por código e funcional programática", r.getParaUnidade(), codigo(r.getParaFuncao()),
								codigo(r.getParaSubFuncao()), r.getParaPrograma(), r.getParaProjetoAtividade(), r.getParaFonteRecurso(), r.getParaGrupoFontePadrao())));
			}
			for (SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel r : (List<SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel>) dao.buscar(consultaVigentes(
					"SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel", "competenciaInicio", "competenciaFim", "inicio.entidade.codEntidade", competencia))) {
				porNaturezaDespesa.add(new RegraDePara(r.getNaturezaDespesa().getIdNaturezaDespesa(), r.getDeUnidade(), r.getDeFuncao(), r.getDeSubFuncao(), r.getDePrograma(), r.getDeProjetoAtividade(),
						r.getDeFonteRecurso(), r.getDeGrupoFontePadrao(), new RedirecionamentoOuOrcamentoModelView("Redirecionamento por natureza de despesa e funcional programática",
								r.getParaUnidade(), codigo(r.getParaFuncao()), codigo(r.getParaSubFuncao()), r.getParaPrograma(), r.getParaProjetoAtividade(), r.getParaFonteRecurso(),
								r.getParaGrupoFontePadrao())));
			}
			for (SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel r : (List<SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel>) dao.buscar(consultaVigentes(
					"SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel", "competenciaInicio", "competenciaFim", "redirecionamento.entidade.codEntidade", competencia))) {
				porTipoCalculo.add(new RegraDePara(r.getTpCalculo(), r.getDeUnidade(), r.getDeFuncao(), r.getDeSubFuncao(), r.getDePrograma(), r.getDeProjetoAtividade(), r.getDeFonteRecurso(),
						r.getDeGrupoFontePadrao(), new RedirecionamentoOuOrcamentoModelView("Redirecionamento por tipo de cálculo e funcional programática", r.getParaUnidade(),
								codigo(r.getParaFuncao()), codigo(r.getParaSubFuncao()), r.getParaPrograma(), r.getParaProjetoAtividade(), r.getParaFonteRecurso(), r.getParaGrupoFontePadrao())));
			}
		}

		/**
		 * Builds a query for redirections in force at the competencia: the start month is at or
		 * before it, and the end month is either absent or at or after it, both bounds inclusive.
		 * Months compare as year times 100 plus month, so the argument must use the same form. In
		 * that form the last month of one year is a smaller number than the first month of the
		 * next.
		 */
		private ConsultaComParametros consultaVigentes(String entidadeRedirecionamento, String campoInicio, String campoFim, String caminhoEntidade, Integer competencia) {
			ConsultaComParametros consulta = new ConsultaComParametros();
			// The entity name and paths are joined into the query text as given, so they must be
			// valid names in the query language; they come only from the constructor's literals.
			consulta.concatenar(" SELECT redirecionamento FROM " + entidadeRedirecionamento + " redirecionamento ");
			consulta.concatenar(" JOIN redirecionamento." + campoInicio + " inicio ");
			// LEFT JOIN keeps open-ended redirections, which the IS NULL test below accepts.
			consulta.concatenar(" LEFT JOIN redirecionamento." + campoFim + " fim ");
			consulta.concatenar(" WHERE " + caminhoEntidade + " = :codEntidade ");
			consulta.concatenar(" AND (inicio.nrAnoCompetencia * 100 + inicio.nrMesCompetencia) <= :competencia ");
			consulta.concatenar(" AND (fim IS NULL OR (fim.nrAnoCompetencia * 100 + fim.nrMesCompetencia) >= :competencia) ");
			consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
			consulta.adicionarParametro("competencia", competencia);
			return consulta;
		}
	}

	/**
	 * A "from/to" redirection: applies to a budget whose informed "from" parts are all equal.
	 */
	private static class RegraDePara {

		/**
		 * Compared with equals against a verba id, an expense-nature id or a calculation type,
		 * depending on the list, so its runtime type must match that value for a rule to apply.
		 */
		private Object chave;
		/**
		 * From parts are stored as ids or codes; a null part does not restrict the match.
		 */
		private Integer deUnidadeId;
		private Integer deFuncaoCodigo;
		private Integer deSubFuncaoCodigo;
		private Integer deProgramaId;
		private Integer deProjetoAtividadeId;
		private Integer deFonteRecursoId;
		private Integer deGrupoFontePadraoId;
		/**
		 * The classification returned when the rule applies.
		 */
		private RedirecionamentoOuOrcamentoModelView para;

		RegraDePara(Object chave, Scp55UnidadeModel deUnidade, FuncaoModel deFuncao, SubFuncaoModel deSubFuncao, Scp55PpaProgramaModel dePrograma, Scp55ProjetoAtividadeModel deProjetoAtividade,
				Scp55FonteRecursoModel deFonteRecurso, Scp55TcePrGrupoFontePadraoModel deGrupoFontePadrao, RedirecionamentoOuOrcamentoModelView para) {
			this.chave = chave;
			this.deUnidadeId = deUnidade == null ? null : deUnidade.getIdUnidade();
			this.deFuncaoCodigo = codigo(deFuncao);
			this.deSubFuncaoCodigo = codigo(deSubFuncao);
			this.deProgramaId = dePrograma == null ? null : dePrograma.getIdPpaPrograma();
			this.deProjetoAtividadeId = deProjetoAtividade == null ? null : deProjetoAtividade.getIdProjetoAtividade();
			this.deFonteRecursoId = deFonteRecurso == null ? null : deFonteRecurso.getIdFonteRecurso();
			this.deGrupoFontePadraoId = deGrupoFontePadrao == null ? null : deGrupoFontePadrao.getIdGrupoFontePadrao();
			this.para = para;
		}

		/**
		 * True when every restricted part equals the current budget. Example: a rule naming only
		 * unit 5 and source 9 applies to any budget with unit 5 and source 9, whatever its
		 * program, but never to a budget that has no unit.
		 */
		boolean seAplica(RedirecionamentoOuOrcamentoModelView atual) {
			return igual(deUnidadeId, atual.getUnidadeId()) && igual(deFuncaoCodigo, atual.getFuncaoCodigo()) && igual(deSubFuncaoCodigo, atual.getSubFuncaoCodigo())
					&& igual(deProgramaId, atual.getProgramaId()) && igual(deProjetoAtividadeId, atual.getProjetoAtividadeId()) && igual(deFonteRecursoId, atual.getFonteRecursoId())
					&& igual(deGrupoFontePadraoId, atual.getGrupoFontePadraoId());
		}

		private static boolean igual(Integer de, Integer atual) {
			// A null rule part matches anything; a set part needs an equal non-null value, since
			// equals(null) is false.
			return de == null || de.equals(atual);
		}
	}
}
