/*
 * Lists, counts, looks up and deletes the legal processes (SrhProcessoModel) of the session's
 * entity, and builds UF and locality select options. The plain listing, the paged listing and the
 * count all append montarCorpo. That method binds codEntidade and returns the join and WHERE, so
 * the count always matches the rows the pages are cut from. Most methods work on the caller's
 * Conexao. getOpcoesLocalidade and deletar open their own through try-with-resources. deletar
 * removes the suspensions and then the process inside one transaction.
 */
package es.solbetra.business;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.LogLocalidadeModel;
import es.model.sgpm.model.LogUfModel;
import es.solbetra.controlador.cadastro.processo.FormularioListagemProcesso;
import es.solbetra.controlador.cadastro.processo.ProcessoModelView;
import es.solbetra.model.SrhProcessoModel;
import es.solbetra.model.SrhProcessoSuspensaoModel;

import java.util.ArrayList;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;

public class ProcessoBO {

	/**
	 * Supplies the entity code for the filters and is used to open the connections this class
	 * creates itself.
	 */
	private AuxSessionModel auxSession;

	public ProcessoBO(AuxSessionModel auxSessionModel) {
		this.auxSession = auxSessionModel;
	}

	public List<SrhProcessoModel> oberListaProcessoModel(FormularioListagemProcesso formularioListagemProcesso, Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhProcessoModel.class);
		consulta.concatenar(" SELECT processo FROM SrhProcessoModel processo ");
		// montarCorpo must receive this same consulta, because it binds the codEntidade parameter
		// on the object it is given.
		consulta.concatenar(montarCorpo(consulta));
		consulta.concatenar(" ORDER BY processo.tipoProcesso, processo.numero ");

		return conexao.buscar(consulta);
	}

	public List<SrhProcessoModel> buscarProcessoPaginado(Conexao conexao, FormularioListagemProcesso formularioListagemProcesso, DisplayTagPagination displayTagPagination) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhProcessoModel.class);
		consulta.concatenar(" SELECT processo FROM SrhProcessoModel processo ");
		consulta.concatenar(montarCorpo(consulta));
		consulta.concatenar(ordenacao(displayTagPagination));

		// Without pagination data, or while the listing is being exported, every row is returned
		// in one list.
		if (displayTagPagination == null || displayTagPagination.getPageNumber() == null || displayTagPagination.getPageSize() == null || displayTagPagination.isExporting()) {
			return conexao.buscar(consulta);
		}

		// Page numbers are 1-based: page 3 with size 10 starts at row 20.
		return conexao.criarQuery(consulta)
				.setFirstResult((displayTagPagination.getPageNumber() - 1) * displayTagPagination.getPageSize())
				.setMaxResults(displayTagPagination.getPageSize())
				.getResultList();
	}

	/**
	 * Total number of processes of the entity, for the pager. A null count becomes 0, and the Long
	 * is narrowed with intValue.
	 */
	public Integer obterQuantidadeTotalProcessos(Conexao conexao, FormularioListagemProcesso formularioListagemProcesso) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(processo.idProcesso) FROM SrhProcessoModel processo ");
		consulta.concatenar(montarCorpo(consulta));

		Number quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade == null ? 0 : quantidade.intValue();
	}

	/**
	 * Besides returning the text, it binds codEntidade on the consulta. The text joins through the
	 * alias processo, so it must follow a FROM that declares that alias.
	 */
	private String montarCorpo(ConsultaComParametros consulta) {
		consulta.adicionarParametro("codEntidade", this.auxSession.getCodEntidade());
		return " JOIN processo.entidade entidade WHERE entidade.codEntidade = :codEntidade ";
	}

	/**
	 * The sort column is chosen by the column name the listing sends (tipo, numero, nome, data
	 * início, data fim); without one the list is sorted by type and number.
	 */
	private String ordenacao(DisplayTagPagination pagination) {
		// The column name is lowercased. A missing pagination object or column name gives "",
		// which falls through to the default order.
		String coluna = pagination == null || pagination.getNmColumnOrder() == null ? "" : pagination.getNmColumnOrder().toLowerCase();
		String sentido = pagination != null && pagination.isDescending() ? " DESC" : "";

		// The first substring that matches wins. "Nome do Processo" becomes "nome do processo",
		// matches "nome" and sorts by UPPER(processo.nome). "Data Fim" matches only "fim". "Tipo"
		// is checked last.
		if (coluna.contains("numero")) {
			return " ORDER BY processo.numero" + sentido;
		} else if (coluna.contains("nome")) {
			return " ORDER BY UPPER(processo.nome)" + sentido;
		} else if (coluna.contains("inicio") || coluna.contains("início")) {
			return " ORDER BY processo.dataInicio" + sentido;
		} else if (coluna.contains("fim")) {
			return " ORDER BY processo.dataFim" + sentido;
		} else if (coluna.contains("tipo")) {
			// DESC applies to the type only. Within a type the number stays ascending as the
			// tiebreaker.
			return " ORDER BY processo.tipoProcesso" + sentido + ", processo.numero";
		}
		return " ORDER BY processo.tipoProcesso, processo.numero";
	}

	/**
	 * Also filtered by the session's entity, so an id that belongs to another entity gives no
	 * process.
	 */
	public SrhProcessoModel buscarProcessoPorId(Integer idProcesso, Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhProcessoModel.class);
		consulta.concatenar(" SELECT processo FROM SrhProcessoModel processo ");
		consulta.concatenar(" JOIN processo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND processo.idProcesso = :idProcesso ");
		consulta.adicionarParametro("codEntidade", this.auxSession.getCodEntidade());
		consulta.adicionarParametro("idProcesso", idProcesso);

		return conexao.buscarResultadoUnico(consulta);
	}

	public List<OpcaoParaSelect> getOpcoesUf(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(LogUfModel.class);
		// UFs are not scoped to the entity and are sorted by name.
		consulta.concatenar(" SELECT uf FROM LogUfModel uf ORDER BY uf.nome ");

		List<LogUfModel> listModel = conexao.buscar(consulta);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (LogUfModel uf : listModel) {
			opcoes.add(new OpcaoParaSelect(uf.getIdUf(), uf.getNome()));
		}
		return opcoes;
	}

	public List<OpcaoParaSelect> getOpcoesLocalidade(Integer idUf) {
		// Opens its own connection, which the try-with-resources closes when the method returns.
		try (Conexao conexao = new Conexao(this.auxSession)) {
			ConsultaComParametros consulta = new ConsultaComParametros(LogLocalidadeModel.class);
			consulta.concatenar(" SELECT localidade FROM LogLocalidadeModel localidade ");
			consulta.concatenar(" JOIN localidade.uf uf ");
			consulta.concatenar(" WHERE uf.idUf = :idUf ");
			consulta.concatenar(" ORDER BY localidade.nome ");
			consulta.adicionarParametro("idUf", idUf);

			List<LogLocalidadeModel> listModel = conexao.buscar(consulta);
			List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
			for (LogLocalidadeModel localidade : listModel) {
				opcoes.add(new OpcaoParaSelect(localidade.getIdLocalidade(), localidade.getNome()));
			}
			return opcoes;
		}
	}

	/**
	 * Removes the suspensions of the process inside the caller's transaction.
	 */
	public void excluirProcessoSuspensao(Conexao conexao, Integer idProcesso) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhProcessoSuspensaoModel.class);
		consulta.concatenar(" SELECT suspensao FROM SrhProcessoSuspensaoModel suspensao ");
		consulta.concatenar(" JOIN suspensao.processo processo ");
		consulta.concatenar(" WHERE processo.idProcesso = :idProcesso ");
		consulta.adicionarParametro("idProcesso", idProcesso);

		// Each suspension is loaded and then removed one at a time.
		List<SrhProcessoSuspensaoModel> lista = conexao.buscar(consulta);
		for (SrhProcessoSuspensaoModel suspensao : lista) {
			conexao.excluir(suspensao);
		}
		// The flush pushes the deletes to the database before the caller goes on; deletar removes
		// the process itself right after this.
		conexao.flush();
	}

	/**
	 * True when another process of the entity has the same type and number.
	 */
	public boolean existeNumeroDeProcesso(Conexao conexao, ProcessoModelView processoModelView) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(processo.idProcesso) FROM SrhProcessoModel processo ");
		consulta.concatenar(" JOIN processo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND processo.tipoProcesso = :tipoProcesso ");
		consulta.concatenar(" AND processo.numero = :numero ");
		consulta.adicionarParametro("codEntidade", this.auxSession.getCodEntidade());
		consulta.adicionarParametro("tipoProcesso", processoModelView.getTipoProcesso());
		consulta.adicionarParametro("numero", processoModelView.getNumero());

		// When editing, the process's own id is excluded, so saving it with an unchanged type and
		// number does not count as a duplicate.
		if (processoModelView.getIdProcesso() != null) {
			consulta.concatenar(" AND processo.idProcesso <> :idProcesso ");
			consulta.adicionarParametro("idProcesso", processoModelView.getIdProcesso());
		}

		Number quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade != null && quantidade.longValue() > 0;
	}

	/**
	 * Looks up the process within the entity. If none is found, an error message is added and the
	 * view is returned without opening a transaction.
	 */
	public ProcessoModelView deletar(ProcessoModelView processoModelView) {
		try (Conexao conexao = new Conexao(this.auxSession)) {
			SrhProcessoModel processo = this.buscarProcessoPorId(processoModelView.getIdProcesso(), conexao);

			if (processo == null) {
				processoModelView.getEsMensagens().adicionarNovoErro("Processo não encontrado");
				return processoModelView;
			}

			conexao.beginTransaction();
			try {
				// Suspensions point to the process, so they are removed first, within the same
				// transaction as the process delete.
				this.excluirProcessoSuspensao(conexao, processo.getIdProcesso());
				conexao.excluir(processo);
				conexao.commitTransaction();

				processoModelView.getEsMensagens().adicionarNovoSucessoExclusao();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao excluir Processo", e);
			}
		}

		// The same view is returned, now carrying either the success message or the not-found
		// error.
		return processoModelView;
	}
}
