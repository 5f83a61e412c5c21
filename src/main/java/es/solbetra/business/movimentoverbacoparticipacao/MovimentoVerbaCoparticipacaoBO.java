/*
 * Queries the co-payment movements of an entity: loading one by id, listing a competence's
 * movements page by page with a matching total, checking for a duplicate launch before saving, and
 * building the list of people a co-payment can be launched for. Every query joins the movement to
 * its matrícula's entity, so a movement of another entity never matches, even with a valid id. The
 * count and the page share one filter, so the total and the rows agree. The holder-and-family list
 * relies on lookups inherited from the health-plan base class.
 */
package es.solbetra.business.movimentoverbacoparticipacao;

import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.utils.TreatString;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.MovimentoVerbaPlanoSaudeBO;
import es.solbetra.controlador.movimentoverbacoparticipacao.FormularioMovimentoVerbaCoparticipacaoListagem;
import es.solbetra.controlador.movimentoverbacoparticipacao.MovimentoCoparticipacaoPessoaFisicaModelView;
import es.solbetra.controlador.movimentoverbacoparticipacao.MovimentoVerbaCoparticipacaoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

/**
 * Health-plan co-payment launches (coparticipação) of the matriculas of an entity.
 */
public class MovimentoVerbaCoparticipacaoBO extends MovimentoVerbaPlanoSaudeBO {

	/**
	 * The connection is kept by the superclass, and most queries below run on it through the
	 * inherited conexao field.
	 */
	public MovimentoVerbaCoparticipacaoBO(Conexao conexao) {
		super(conexao);
	}

	/**
	 * The id in the view is not enough on its own: the movement must also belong to a matrícula of
	 * codEntidade, or it does not match.
	 */
	public SrhMovimentoCoparticipacaoModel buscar(MovimentoVerbaCoparticipacaoModelView modelView, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoCoparticipacaoModel.class);
		consulta.concatenar(" SELECT movimento FROM SrhMovimentoCoparticipacaoModel movimento ");
		consulta.concatenar(" JOIN movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND movimento.idMovimentoCoparticipacao = :id ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("id", modelView.getIdMovimentoCoparticipacao());
		return conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * A page (starting at 1) of the launches of the form's competence, by matricula; the whole
	 * list when exporting.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhMovimentoCoparticipacaoModel> buscarMovimentoCoparticipacaoPaginado(FormularioMovimentoVerbaCoparticipacaoListagem formulario, Integer numeroDaPagina, Integer tamanhoDaPagina, Boolean exportando) {
		// The total is counted with the same filter as the page and before any paging, so
		// Paginacao gets the full count of the competence (e.g. 45) even when the list holds only
		// 20 rows.
		ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
		contagem.concatenar(" SELECT COUNT(movimento.idMovimentoCoparticipacao) ");
		filtrar(contagem, formulario);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoCoparticipacaoModel.class);
		consulta.concatenar(" SELECT movimento ");
		filtrar(consulta, formulario);
		// This must come after filtrar, which supplies the FROM and the pessoaPublica alias. The
		// id breaks ties, so pages stay stable for a matrícula with several movements.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, movimento.idMovimentoCoparticipacao ");
		Query query = conexao.criarQuery(consulta);
		// Paging applies only when not exporting and when both values are present with a positive
		// size; otherwise every row is returned. A page below 1 counts as 1: page 3 of size 20
		// starts at row 40, and page 0 starts at row 0.
		if (!Boolean.TRUE.equals(exportando) && numeroDaPagina != null && tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			query.setFirstResult((Math.max(numeroDaPagina, 1) - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		return new Paginacao<SrhMovimentoCoparticipacaoModel>(query.getResultList(), quantidade);
	}

	/**
	 * Appends the FROM, the joins and the WHERE to a query whose SELECT the caller has already
	 * added, and binds entity, month and year from the form. Both the count and the listing depend
	 * on it producing the same clause.
	 */
	private void filtrar(ConsultaComParametros consulta, FormularioMovimentoVerbaCoparticipacaoListagem formulario) {
		consulta.concatenar(" FROM SrhMovimentoCoparticipacaoModel movimento ");
		consulta.concatenar(" JOIN movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN movimento.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.adicionarParametro("codEntidade", formulario.getCodEntidade());
		consulta.adicionarParametro("mes", formulario.getNrMes());
		consulta.adicionarParametro("ano", formulario.getNrAno());
	}

	/**
	 * The conexao parameter hides the inherited field, so this lookup runs on whichever connection
	 * the caller passes. The CPF is compared with its mask removed, and only the first match is
	 * returned.
	 */
	public SrhPessoaFisicaModel obterPessoaFisicaPorCPF(Conexao conexao, String cpf) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFisicaModel.class);
		consulta.concatenar(" SELECT pessoaFisica FROM SrhPessoaFisicaModel pessoaFisica ");
		consulta.concatenar(" WHERE pessoaFisica.cpf = :cpf ");
		consulta.adicionarParametro("cpf", TreatString.removeMascaraDocumento(cpf));
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Whether the same co-payment (matricula, person and verba) is already launched in the
	 * competence, other than the movement of the id given (the one being edited; null on insert).
	 */
	public boolean isJaExisteLancamentoCoparticipacao(Conexao conexao, Integer codEntidade, SrhCompetenciaModel competencia, SrhPessoaPublicaModel pessoaPublica, SrhPessoaFisicaModel pessoaFisica,
			SrhVerbaModel verba, Integer idMovimentoCoparticipacao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(movimento.idMovimentoCoparticipacao) FROM SrhMovimentoCoparticipacaoModel movimento ");
		consulta.concatenar(" JOIN movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND movimento.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND movimento.pessoaFisica.codPessoa = :codPessoa ");
		consulta.concatenar(" AND movimento.verba.idVerba = :idVerba ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// A null competence, person or verba binds a null parameter. Under SQL comparison rules
		// that equality matches no row, so the count is zero and no duplicate is reported.
		consulta.adicionarParametro("idCompetencia", competencia == null ? null : competencia.getIdCompetencia());
		consulta.adicionarParametro("idPessoaPublica", pessoaPublica == null ? null : pessoaPublica.getIdPessoaPublica());
		consulta.adicionarParametro("codPessoa", pessoaFisica == null ? null : pessoaFisica.getCodPessoa());
		consulta.adicionarParametro("idVerba", verba == null ? null : verba.getIdVerba());
		// When editing, the movement itself is left out, so saving it unchanged does not count as
		// its own duplicate; on insert every match counts.
		if (idMovimentoCoparticipacao != null) {
			consulta.concatenar(" AND movimento.idMovimentoCoparticipacao <> :idMovimentoCoparticipacao ");
			consulta.adicionarParametro("idMovimentoCoparticipacao", idMovimentoCoparticipacao);
		}
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		// A count of 1 or more means a duplicate exists; a null result is treated as none.
		return quantidade != null && quantidade.longValue() > 0;
	}

	/**
	 * The holder of the matricula and the family members counted in the competence, as the
	 * people a co-payment can be launched for.
	 */
	public List<MovimentoCoparticipacaoPessoaFisicaModelView> obterListaPessoaParaCoparticipacaoPorMatricula(Integer codEntidade, Integer matricula, Integer ano, Integer mes) {
		// The list is created first, so an unknown matrícula returns it empty rather than null.
		List<MovimentoCoparticipacaoPessoaFisicaModelView> pessoas = new ArrayList<MovimentoCoparticipacaoPessoaFisicaModelView>();
		SrhPessoaFisicaModel titular = obterPessoaFisicaPorMatricula(conexao, codEntidade, matricula);
		if (titular == null) {
			return pessoas;
		}
		// The holder always comes first, tagged TITULAR. Each family member returned for the
		// competence follows in that order, tagged DEPENDENTE.
		pessoas.add(new MovimentoCoparticipacaoPessoaFisicaModelView(titular.getCodPessoa(), titular.getCpf(), titular.getNome(), TipoPessoaVerbaPlanoSaudeType.TITULAR));

		for (SrhPessoaFisicaModel familiar : obterFamiliaresNaCompetencia(titular, ano, mes)) {
			pessoas.add(new MovimentoCoparticipacaoPessoaFisicaModelView(familiar.getCodPessoa(), familiar.getCpf(), familiar.getNome(), TipoPessoaVerbaPlanoSaudeType.DEPENDENTE));
		}
		return pessoas;
	}
}
