/*
 * Queries the reimbursement movements of an entity, in the same shape as the co-payment business
 * class. It covers one movement by id within the entity, a paged listing of a competence with its
 * total, a duplicate check before saving, and the people of a matrícula a reimbursement can be
 * for. Every query reaches the entity through the movement's matrícula, so ids of another entity
 * never match. Unlike the co-payment list, the people here carry no holder or dependant type.
 */
package es.solbetra.business.movimentoverbareembolso;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.MovimentoVerbaPlanoSaudeBO;
import es.solbetra.controlador.movimentoverbareembolso.FormularioMovimentoVerbaReembolsoListagem;
import es.solbetra.controlador.movimentoverbareembolso.MovimentoReembolsoPessoaFisicaModelView;
import es.solbetra.controlador.movimentoverbareembolso.MovimentoVerbaReembolsoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

/**
 * Health-plan reimbursement launches (reembolso) of the matriculas of an entity.
 */
public class MovimentoVerbaReembolsoBO extends MovimentoVerbaPlanoSaudeBO {

	public MovimentoVerbaReembolsoBO(Conexao conexao) {
		super(conexao);
	}

	/**
	 * The movement must also belong to a matrícula of codEntidade; an id of another entity does
	 * not match.
	 */
	public SrhMovimentoReembolsoModel buscar(MovimentoVerbaReembolsoModelView modelView, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoReembolsoModel.class);
		consulta.concatenar(" SELECT movimento FROM SrhMovimentoReembolsoModel movimento ");
		consulta.concatenar(" JOIN movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND movimento.idMovimentoReembolso = :id ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("id", modelView.getIdMovimentoReembolso());
		return conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * A page (starting at 1) of the launches of the form's competence, by matricula; the whole
	 * list when exporting.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhMovimentoReembolsoModel> buscarMovimentoReembolsoPaginado(FormularioMovimentoVerbaReembolsoListagem formulario, Integer numeroDaPagina, Integer tamanhoDaPagina, Boolean exportando) {
		// The total is counted with the same filter and before paging, so it covers the whole
		// competence, not just the page returned.
		ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
		contagem.concatenar(" SELECT COUNT(movimento.idMovimentoReembolso) ");
		filtrar(contagem, formulario);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoReembolsoModel.class);
		consulta.concatenar(" SELECT movimento ");
		filtrar(consulta, formulario);
		// This is appended after filtrar because that method supplies the FROM and the
		// pessoaPublica alias. Ordering by id within a matrícula keeps page boundaries stable.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, movimento.idMovimentoReembolso ");
		Query query = conexao.criarQuery(consulta);
		// Exporting, a missing page or size, or a size of 0 or less skips paging and returns every
		// row. Page 2 of size 50 starts at row 50, and page -1 is treated as page 1.
		if (!Boolean.TRUE.equals(exportando) && numeroDaPagina != null && tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			query.setFirstResult((Math.max(numeroDaPagina, 1) - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		return new Paginacao<SrhMovimentoReembolsoModel>(query.getResultList(), quantidade);
	}

	/**
	 * Must be called right after a SELECT is appended. It adds the FROM, the joins and the entity,
	 * month and year conditions, bound from the form.
	 */
	private void filtrar(ConsultaComParametros consulta, FormularioMovimentoVerbaReembolsoListagem formulario) {
		consulta.concatenar(" FROM SrhMovimentoReembolsoModel movimento ");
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
	 * Whether the same reimbursement (matricula, person and verba) is already launched in the
	 * competence, other than the movement of the id given (the one being edited; null on insert).
	 */
	public boolean isJaExisteLancamentoReembolso(Conexao conexao, Integer codEntidade, SrhCompetenciaModel competencia, SrhPessoaPublicaModel pessoaPublica, SrhPessoaFisicaModel pessoaFisica,
			SrhVerbaModel verba, Integer idMovimentoReembolso) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(movimento.idMovimentoReembolso) FROM SrhMovimentoReembolsoModel movimento ");
		consulta.concatenar(" JOIN movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND movimento.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND movimento.pessoaFisica.codPessoa = :codPessoa ");
		consulta.concatenar(" AND movimento.verba.idVerba = :idVerba ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// A missing argument binds null, which matches no row in an SQL equality, so the check
		// then finds no duplicate.
		consulta.adicionarParametro("idCompetencia", competencia == null ? null : competencia.getIdCompetencia());
		consulta.adicionarParametro("idPessoaPublica", pessoaPublica == null ? null : pessoaPublica.getIdPessoaPublica());
		consulta.adicionarParametro("codPessoa", pessoaFisica == null ? null : pessoaFisica.getCodPessoa());
		consulta.adicionarParametro("idVerba", verba == null ? null : verba.getIdVerba());
		// With an id (editing), that movement is left out, so re-saving it is not counted as its
		// own duplicate.
		if (idMovimentoReembolso != null) {
			consulta.concatenar(" AND movimento.idMovimentoReembolso <> :idMovimentoReembolso ");
			consulta.adicionarParametro("idMovimentoReembolso", idMovimentoReembolso);
		}
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		// Null or zero means no duplicate; 1 or more means one already exists.
		return quantidade != null && quantidade.longValue() > 0;
	}

	/**
	 * The holder of the matricula and the family members counted in the competence, as the
	 * people a reimbursement can be launched for.
	 */
	public List<MovimentoReembolsoPessoaFisicaModelView> obterListaPessoaParaReembolsoPorMatricula(Integer codEntidade, Integer matricula, Integer ano, Integer mes) {
		List<MovimentoReembolsoPessoaFisicaModelView> pessoas = new ArrayList<MovimentoReembolsoPessoaFisicaModelView>();
		// When no holder is found for the matrícula, the empty list is returned, never null.
		SrhPessoaFisicaModel titular = obterPessoaFisicaPorMatricula(conexao, codEntidade, matricula);
		if (titular == null) {
			return pessoas;
		}
		// The holder comes first, then each family member of the competence, all in the same view
		// shape.
		pessoas.add(new MovimentoReembolsoPessoaFisicaModelView(titular.getCodPessoa(), titular.getCpf(), titular.getNome()));

		for (SrhPessoaFisicaModel familiar : obterFamiliaresNaCompetencia(titular, ano, mes)) {
			pessoas.add(new MovimentoReembolsoPessoaFisicaModelView(familiar.getCodPessoa(), familiar.getCpf(), familiar.getNome()));
		}
		return pessoas;
	}
}
