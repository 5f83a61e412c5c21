/*
 * Manages the links between a public person and a process, each carrying an evaluation board made
 * of other public persons, always scoped to the session's entity. Listing builds a parameterised
 * entity query filtered by the session's entity code plus optional view filters. gravar validates
 * first, then in one transaction clears an existing link's board rows, inserts or updates the
 * link, and reinserts the board rows not marked DELETE. deletar removes the board rows and then
 * the link. Messages accumulate in the view's EsMensagens, and any warning or error stops a save
 * before the transaction starts.
 */
package es.solbetra.business;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.cadastro.processopessoapublica.FormularioListagemProcessoPessoaPublica;
import es.solbetra.controlador.cadastro.processopessoapublica.ProcessoPessoaPublicaBancaModelView;
import es.solbetra.controlador.cadastro.processopessoapublica.ProcessoPessoaPublicaModelView;
import es.solbetra.model.SrhProcessoModel;
import es.solbetra.model.SrhProcessoPessoaPublicaBancaModel;
import es.solbetra.model.SrhProcessoPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessoPessoaPublicaBO {

	/**
	 * Session model kept for the object's lifetime; it supplies the entity code used by the
	 * listing filter and is passed to every Conexao opened by gravar and deletar.
	 */
	private AuxSessionModel auxSession;

	public ProcessoPessoaPublicaBO(AuxSessionModel auxSessionModel) {
		this.auxSession = auxSessionModel;
	}

	/**
	 * Runs on the caller's connection, which the caller closes. A null view or null filter fields
	 * add no extra clause, and each optional clause is appended together with its own parameter so
	 * the text and parameter set stay consistent.
	 */
	public List<SrhProcessoPessoaPublicaModel> oberListaProcessoPessoaPublicaModel(FormularioListagemProcessoPessoaPublica modelView, Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhProcessoPessoaPublicaModel.class);
		consulta.concatenar(" SELECT processoPessoaPublica FROM SrhProcessoPessoaPublicaModel processoPessoaPublica ");
		consulta.concatenar(" JOIN processoPessoaPublica.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN processoPessoaPublica.processo processo ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
		// Applied unconditionally, so even a null view returns only rows whose person belongs to
		// the session's entity.
		consulta.adicionarParametro("codEntidade", this.auxSession.getCodEntidade());

		if (modelView != null) {
			if (modelView.getMatricula() != null) {
				consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
				consulta.adicionarParametro("matricula", modelView.getMatricula());
			}

			if (modelView.getTipoProcesso() != null) {
				consulta.concatenar(" AND processo.tipoProcesso = :tipoProcesso");
				consulta.adicionarParametro("tipoProcesso", modelView.getTipoProcesso());
			}
		}

		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");

		return conexao.buscar(consulta);
	}

	/**
	 * Primary-key lookup through the caller's connection; gravar does not use it, deletar does.
	 */
	public SrhProcessoPessoaPublicaModel buscarProcessoPessoaPublicaPorId(Integer idProcessoPessoaPublica, Conexao conexao) {
		return (SrhProcessoPessoaPublicaModel) conexao.buscar(SrhProcessoPessoaPublicaModel.class, idProcessoPessoaPublica);
	}

	/**
	 * Opens and closes its own connection via try-with-resources. Validation runs outside any
	 * transaction, and its messages are merged into the view's messages, which may already hold
	 * entries from the caller. Any warning or error returns the view unchanged with nothing
	 * written.
	 */
	public ProcessoPessoaPublicaModelView gravar(ProcessoPessoaPublicaModelView modelView) {
		try (Conexao conexao = new Conexao(this.auxSession)) {
			modelView.getEsMensagens().adicionar(this.validar(conexao, modelView));
			if (modelView.getEsMensagens().contemAvisoOuErro()) {
				return modelView;
			}

			// The entity holds only the ids of the link, process and person, not loaded objects,
			// and a null link id means insert.
			SrhProcessoPessoaPublicaModel processoPesssoPublica = this.instanciarSrhProcessoPessoaPublicaModel(modelView);
			conexao.beginTransaction();

			try {
				// gravarBanca inserts every active row as new, so an update first deletes all
				// stored board rows to avoid duplicates. Example: stored board {10, 11}, view rows
				// 10 unchanged, 12 new, 11 DELETE; all stored rows are deleted, then 10 and 12 are
				// inserted.
				if (modelView.getIdProcessoPessoaPublica() != null)
					this.excluirBancaAvaliadora(conexao, modelView.getIdProcessoPessoaPublica());

				if (modelView.getIdProcessoPessoaPublica() == null) {
					// The success message is added before the write, but a failing write throws,
					// so the caller never receives a view carrying it.
					modelView.getEsMensagens().adicionarNovoSucessoInsercao();
					conexao.inserir(processoPesssoPublica);
				} else {
					modelView.getEsMensagens().adicionarNovoSucessoAtualizacao();
					conexao.atualizar(processoPesssoPublica);
				}

				// Board rows are inserted after the link write so they reference the same link
				// instance just inserted or updated.
				this.gravarBanca(conexao, modelView.getListaBanca(), processoPesssoPublica);

				conexao.commitTransaction();
			}
			catch (Exception e) {
				// Rolls back the board deletion, the link write and the board inserts together,
				// then rethrows wrapped with the original cause.
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao gravar Vínculo Processo Servidor", e);
			}
		}

		return modelView;
	}

	/**
	 * Inserts only rows that are not marked DELETE and have a person id, the same test validar
	 * uses to count valid rows. A null or empty list inserts nothing.
	 */
	private void gravarBanca(Conexao conexao, List<ProcessoPessoaPublicaBancaModelView> listaBanca, SrhProcessoPessoaPublicaModel processoPesssoPublica) {
		if (listaBanca == null || listaBanca.size() == 0)
			return;

		for (ProcessoPessoaPublicaBancaModelView banca : listaBanca)
			if (!banca.getTpAction().equals(TpActionType.DELETE) && banca.getIdPessoaPublica() != null)
				conexao.inserir(this.instanciarBanca(processoPesssoPublica, banca));
	}

	/**
	 * The person is a new object carrying only the id taken from the view row.
	 */
	private SrhProcessoPessoaPublicaBancaModel instanciarBanca(SrhProcessoPessoaPublicaModel processoPesssoPublica, ProcessoPessoaPublicaBancaModelView banca) {
		SrhProcessoPessoaPublicaBancaModel processoBanca = new SrhProcessoPessoaPublicaBancaModel();
		processoBanca.setProcessoPessoaPublica(processoPesssoPublica);
		processoBanca.setPessoaPublica(new SrhPessoaPublicaModel());
		processoBanca.getPessoaPublica().setIdPessoaPublica(banca.getIdPessoaPublica());
		return processoBanca;
	}

	/**
	 * Loads every board row of the given link and deletes each one individually inside the
	 * caller's open transaction.
	 */
	private void excluirBancaAvaliadora(Conexao conexao, Integer idProcessoPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhProcessoPessoaPublicaBancaModel.class);
		consulta.concatenar(" SELECT banca FROM SrhProcessoPessoaPublicaBancaModel banca");
		consulta.concatenar(" JOIN banca.processoPessoaPublica processoPessoaPublica ");
		consulta.concatenar(" WHERE processoPessoaPublica.idProcessoPessoaPublica = :idProcessoPessoaPublica");
		consulta.adicionarParametro("idProcessoPessoaPublica", idProcessoPessoaPublica);

		List<SrhProcessoPessoaPublicaBancaModel> lista = conexao.buscar(consulta);

		for (SrhProcessoPessoaPublicaBancaModel banca : lista)
			conexao.excluir(banca);
	}

	private SrhProcessoPessoaPublicaModel instanciarSrhProcessoPessoaPublicaModel(ProcessoPessoaPublicaModelView modelView) {
		SrhProcessoPessoaPublicaModel processoPessoa = new SrhProcessoPessoaPublicaModel();
		processoPessoa.setIdProcessoPessoaPublica(modelView.getIdProcessoPessoaPublica());

		processoPessoa.setProcesso(new SrhProcessoModel());
		processoPessoa.getProcesso().setIdProcesso(modelView.getIdProcesso());

		processoPessoa.setPessoaPublica(new SrhPessoaPublicaModel());
		processoPessoa.getPessoaPublica().setIdPessoaPublica(modelView.getIdPessoaPublica());

		return processoPessoa;
	}

	/**
	 * Every check runs and all messages accumulate rather than stopping at the first error. The
	 * duplicate-link query runs only when both ids are present, because it binds both as
	 * parameters.
	 */
	private EsMensagens validar(Conexao conexao, ProcessoPessoaPublicaModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();

		if (modelView.getIdPessoaPublica() == null)
			esMensagens.adicionarNovoErroNaoNulo("Matrícula");
		if (modelView.getIdProcesso() == null)
			esMensagens.adicionarNovoErroNaoNulo("Processo");

		if (modelView.getIdPessoaPublica() != null && modelView.getIdProcesso() != null)
			esMensagens.adicionar(this.validarVinculoJaCadastrado(conexao, modelView));

		// A list that has rows but no valid one gets the same error below. Example: two rows, one
		// marked DELETE and one without a person id, leave existeRegistroValido false.
		if (modelView.getListaBanca() == null || modelView.getListaBanca().size() == 0)
			esMensagens.adicionarNovoErroNaoVazio("Banca avaliadora");
		else {
			Boolean existeRegistroValido = false;
			Boolean matriculaProcessoNaBanca = false;
			for (ProcessoPessoaPublicaBancaModelView banca : modelView.getListaBanca())
				if (!banca.getTpAction().equals(TpActionType.DELETE) && banca.getIdPessoaPublica() != null) {
					existeRegistroValido = true;
					if (banca.getIdPessoaPublica().equals(modelView.getIdPessoaPublica()))
						matriculaProcessoNaBanca = true;
				}

			// The self-membership check is reached only when at least one valid row exists, so the
			// two board errors never appear together.
			if (!existeRegistroValido)
				esMensagens.adicionarNovoErroNaoVazio("Banca avaliadora");
			else if (matriculaProcessoNaBanca)
				esMensagens.adicionarNovoErro("O servidor vinculado ao processo não pode compor a banca avaliadora");
		}

		// Runs even when earlier checks failed, so a repeated member is reported alongside other
		// errors.
		esMensagens.adicionar(this.validarMatriculaDuplicadaBanca(modelView));

		return esMensagens;
	}

	/**
	 * Groups rows not marked DELETE by person id and reports one error as soon as any group has
	 * more than one row. Example: ids 5, 7, 5 (DELETE), 5 give group 5 two rows, so there is an
	 * error. Rows without a person id share the null key of the HashMap, so two such rows also
	 * count as a repeat.
	 */
	private EsMensagens validarMatriculaDuplicadaBanca(ProcessoPessoaPublicaModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();

		if (modelView.getListaBanca() == null || modelView.getListaBanca().size() == 0)
			return esMensagens;

		Map<Integer, List<ProcessoPessoaPublicaBancaModelView>> linhasBancaPorPessoaPublica = new HashMap<>();
		List<ProcessoPessoaPublicaBancaModelView> bancasDaPessoaPublica = null;
		for (ProcessoPessoaPublicaBancaModelView banca : modelView.getListaBanca()) {
			if (banca.getTpAction().equals(TpActionType.DELETE))
				continue;

			bancasDaPessoaPublica = linhasBancaPorPessoaPublica.get(banca.getIdPessoaPublica());
			if (bancasDaPessoaPublica == null) {
				bancasDaPessoaPublica = new ArrayList<>();
				linhasBancaPorPessoaPublica.put(banca.getIdPessoaPublica(), bancasDaPessoaPublica);
			}
			bancasDaPessoaPublica.add(banca);
		}

		for (List<ProcessoPessoaPublicaBancaModelView> listaBancaPorPP : linhasBancaPorPessoaPublica.values()) {
			if (listaBancaPorPP.size() > 1) {
				esMensagens.adicionarNovoErro("Não é permitido informar o mesmo Servidor mais de uma vez para Banca Avaliadora");
				break;
			}
		}

		return esMensagens;
	}

	/**
	 * Searches for another link with the same process and person. On update, the current record is
	 * excluded through the not-equal clause, so resaving an unchanged link does not report itself
	 * as a duplicate.
	 */
	private EsMensagens validarVinculoJaCadastrado(Conexao conexao, ProcessoPessoaPublicaModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();

		ConsultaComParametros consulta = new ConsultaComParametros(SrhProcessoPessoaPublicaModel.class);
		consulta.concatenar(" SELECT processoPessoaPublica FROM SrhProcessoPessoaPublicaModel processoPessoaPublica ");
		consulta.concatenar(" JOIN processoPessoaPublica.processo processo ");
		consulta.concatenar(" JOIN processoPessoaPublica.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE processo.idProcesso = :idProcesso ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");

		if (modelView.getIdProcessoPessoaPublica() != null) {
			consulta.concatenar(" AND processoPessoaPublica.idProcessoPessoaPublica <> :idProcessoPessoaPublica ");
			consulta.adicionarParametro("idProcessoPessoaPublica", modelView.getIdProcessoPessoaPublica());
		}

		consulta.adicionarParametro("idProcesso", modelView.getIdProcesso());
		consulta.adicionarParametro("idPessoaPublica", modelView.getIdPessoaPublica());

		// A found link yields one error naming its registration number, person name, process type
		// description and process name.
		SrhProcessoPessoaPublicaModel processoPessoaPublica = (SrhProcessoPessoaPublicaModel) conexao.buscarResultadoUnico(consulta);

		if (processoPessoaPublica != null) {
			StringBuilder conteudo = new StringBuilder();
			conteudo.append(" Matrícula: ");
			conteudo.append(processoPessoaPublica.getPessoaPublica().getMatricula());
			conteudo.append(" - ");
			conteudo.append(processoPessoaPublica.getPessoaPublica().getNome());
			conteudo.append(" Processo: [");
			conteudo.append(processoPessoaPublica.getProcesso().getTipoProcesso().getDescription());
			conteudo.append("] ");
			conteudo.append(processoPessoaPublica.getProcesso().getNome());
			esMensagens.adicionarNovoErro("Já existe o vínculo " + conteudo.toString());
		}

		return esMensagens;
	}

	/**
	 * Loads the link before opening the transaction, then deletes its board rows and the link in
	 * one transaction. The success message is added only after the commit succeeds, and any
	 * failure rolls everything back and rethrows.
	 */
	public ProcessoPessoaPublicaModelView deletar(ProcessoPessoaPublicaModelView modelView) {
		try (Conexao conexao = new Conexao(this.auxSession)) {

			SrhProcessoPessoaPublicaModel processo = this.buscarProcessoPessoaPublicaPorId(modelView.getIdProcessoPessoaPublica(), conexao);

			conexao.beginTransaction();

			try {
				if (processo.getListaProcessoPessoaPublicaBanca() != null && processo.getListaProcessoPessoaPublicaBanca().size() > 0)
					for (SrhProcessoPessoaPublicaBancaModel banca : processo.getListaProcessoPessoaPublicaBanca())
						conexao.excluir(banca);

				// The collection is cleared after its rows are deleted one by one, before the link
				// itself is removed.
				processo.setListaProcessoPessoaPublicaBanca(null);

				conexao.excluir(processo);
				conexao.commitTransaction();

				modelView.getEsMensagens().adicionarNovoSucessoExclusao();
			}
			catch (Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao excluir Vínculo Processo Servidor", e);
			}
		}

		return modelView;
	}

}
