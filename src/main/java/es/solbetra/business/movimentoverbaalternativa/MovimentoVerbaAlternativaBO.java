/*
 * Looks up launches of alternative verbas. The entity code is taken from the view or form passed
 * in, not from a session. buscar finds a single launch either by its id or by its business data,
 * matrícula, verba and competence. The listing runs a count and a row query that share the FROM,
 * joins and filters written by filtrar.
 */
package es.solbetra.business.movimentoverbaalternativa;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.movimentoverbaalternativa.FormularioMovimentoVerbaAlternativaListagem;
import es.solbetra.controlador.movimentoverbaalternativa.MovimentoVerbaAlternativaModelView;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;

import javax.persistence.Query;

/**
 * Launches of alternative verbas of the matriculas of an entity.
 */
public class MovimentoVerbaAlternativaBO {

	/**
	 * Every query in this class runs on this connection.
	 */
	private Conexao conexao;

	public MovimentoVerbaAlternativaBO(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * With the matricula and the verba on the view, the launch of that verba for the matricula in
	 * the view's competence (and calculation type and payment date, when given); otherwise the
	 * launch with the view's id. Always within the view's entity.
	 */
	public SrhMovimentoVerbaAlternativaModel buscar(MovimentoVerbaAlternativaModelView modelView) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoVerbaAlternativaModel.class);
		consulta.concatenar(" SELECT movimento FROM SrhMovimentoVerbaAlternativaModel movimento ");
		consulta.concatenar(" JOIN movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN movimento.verbaAlternativa verbaAlternativa ");
		consulta.concatenar(" JOIN movimento.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", modelView.getCodEntidade());

		// Matches by data only with a matrícula plus a verba id or number. For example, matrícula
		// 120 with nrVerba 5 and no id gives true. A null matrícula falls back to the id even when
		// a verba is given.
		boolean porDados = modelView.getMatricula() != null && (modelView.getIdVerbaAlternativa() != null || modelView.getNrVerbaAlternativa() != null);
		if (!porDados) {
			consulta.concatenar(" AND movimento.idMovimentoVerbaAlternativa = :id ");
			consulta.adicionarParametro("id", modelView.getIdMovimentoVerbaAlternativa());
			// The id path expects a single result.
			return conexao.buscarResultadoUnico(consulta);
		}

		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		consulta.adicionarParametro("matricula", modelView.getMatricula());
		// When the view carries both the verba id and the verba number, the id is used and the
		// number is ignored.
		if (modelView.getIdVerbaAlternativa() != null) {
			consulta.concatenar(" AND verbaAlternativa.idVerbaAlternativa = :idVerbaAlternativa ");
			consulta.adicionarParametro("idVerbaAlternativa", modelView.getIdVerbaAlternativa());
		} else {
			consulta.concatenar(" AND verbaAlternativa.nrVerbaAlternativa = :nrVerbaAlternativa ");
			consulta.adicionarParametro("nrVerbaAlternativa", modelView.getNrVerbaAlternativa());
		}
		// In the data path the competence is always matched by month and year numbers.
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.adicionarParametro("mes", modelView.getNrMes());
		consulta.adicionarParametro("ano", modelView.getNrAno());
		// Calculation type and payment date narrow the search only when present. Without them,
		// several launches of the same matrícula, verba and competence can match.
		if (modelView.getTipoCalculo() != null) {
			consulta.concatenar(" AND movimento.tipoCalculo = :tipoCalculo ");
			consulta.adicionarParametro("tipoCalculo", modelView.getTipoCalculo());
		}
		if (modelView.getDataPgto() != null) {
			consulta.concatenar(" AND movimento.dataPagamento = :dataPagamento ");
			consulta.adicionarParametro("dataPagamento", modelView.getDataPgto());
		}
		// When several launches match, ordering by id and taking the first returns the one with
		// the lowest id.
		consulta.concatenar(" ORDER BY movimento.idMovimentoVerbaAlternativa ");
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * A page (starting at 1) of the launches of the form's competence, filtered by matricula,
	 * verba and calculation type when given; the whole list when exporting.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhMovimentoVerbaAlternativaModel> buscarMovimentoVerbaAlternativaPaginado(FormularioMovimentoVerbaAlternativaListagem formulario, Integer numeroDaPagina, Integer tamanhoDaPagina,
			Boolean exportando) {
		ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
		// filtrar writes the FROM clause, so the SELECT part must be appended before it is called.
		contagem.concatenar(" SELECT COUNT(movimento.idMovimentoVerbaAlternativa) ");
		filtrar(contagem, formulario);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoVerbaAlternativaModel.class);
		consulta.concatenar(" SELECT movimento ");
		filtrar(consulta, formulario);
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, verbaAlternativa.nrVerbaAlternativa, movimento.idMovimentoVerbaAlternativa ");
		Query query = conexao.criarQuery(consulta);
		// Pagination applies only when not exporting, with both numbers present and a size above
		// 0. Otherwise the whole filtered list is returned. A page below 1 counts as 1. For
		// example, page 0 with size 10 starts at offset 0, and page 4 with size 10 starts at
		// offset 30.
		if (!Boolean.TRUE.equals(exportando) && numeroDaPagina != null && tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			query.setFirstResult((Math.max(numeroDaPagina, 1) - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		// The total is the count over all filtered rows, not the size of the returned page.
		return new Paginacao<SrhMovimentoVerbaAlternativaModel>(query.getResultList(), quantidade);
	}

	/**
	 * Entity, month and year are always filtered. Matrícula, verba number and calculation type are
	 * filtered only when the form has them. The joins are inner joins, so launches missing any
	 * joined link are excluded.
	 */
	private void filtrar(ConsultaComParametros consulta, FormularioMovimentoVerbaAlternativaListagem formulario) {
		consulta.concatenar(" FROM SrhMovimentoVerbaAlternativaModel movimento ");
		consulta.concatenar(" JOIN movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN movimento.verbaAlternativa verbaAlternativa ");
		consulta.concatenar(" JOIN movimento.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.adicionarParametro("codEntidade", formulario.getCodEntidade());
		consulta.adicionarParametro("mes", formulario.getNrMes());
		consulta.adicionarParametro("ano", formulario.getNrAno());
		if (formulario.getMatricula() != null) {
			consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
			consulta.adicionarParametro("matricula", formulario.getMatricula());
		}
		if (formulario.getNrVerbaAlternativa() != null) {
			consulta.concatenar(" AND verbaAlternativa.nrVerbaAlternativa = :nrVerbaAlternativa ");
			consulta.adicionarParametro("nrVerbaAlternativa", formulario.getNrVerbaAlternativa());
		}
		if (formulario.getTipoCalculo() != null) {
			consulta.concatenar(" AND movimento.tipoCalculo = :tipoCalculo ");
			consulta.adicionarParametro("tipoCalculo", formulario.getTipoCalculo());
		}
	}
}
