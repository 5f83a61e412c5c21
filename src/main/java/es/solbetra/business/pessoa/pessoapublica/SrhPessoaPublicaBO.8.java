package es.solbetra.business.pessoa.pessoapublica;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.pessoa.supervisorpessoapublica.SupervisorPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCMagModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRpcGenericaModelView;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.SrhSupervisorPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorPrevidenciaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SrhPessoaPublicaBO  {
	private DaoBase dao;

	/**
	 * Executa as operações de insert/update/delete das solicitações de RPC.
	 * 
	 * @param servidor - pessoa publica
	 * @param listaSolicitacoesRPC - lista de solicitações de RPC
	 */
	private void executeSolicitacoesRPC(SrhPessoaPublicaModel servidor, List<SolicitacaoRPCModelView> listaSolicitacoesRPC) {
		// A null or empty list means there is nothing to persist.
		if (listaSolicitacoesRPC == null || listaSolicitacoesRPC.isEmpty()) return;

		for (SolicitacaoRPCModelView solicitacao : listaSolicitacoesRPC) {

			SrhSolicitacaoRPCModel model = new SrhSolicitacaoRPCModel();
			if (TpActionType.IGNORE.equals(solicitacao.getTpAction())) {
				continue;
			}

			if (TpActionType.INSERT.equals(solicitacao.getTpAction())) {
				model.setNumProtocolo(solicitacao.getNumProtocolo());
				model.setData(solicitacao.getData());
				model.setValorAliquota(solicitacao.getValorAliquota());
				model.setMotivo(solicitacao.getMotivo());
				model.setPessoaPublica(servidor);
				dao.inserir(model);
			} else if (TpActionType.UPDATE.equals(solicitacao.getTpAction())) {

				// For UPDATE, the stored row is loaded and only its protocolo, data, aliquota and
				// motivo are overwritten; the owning person is left as it was.
				model = (SrhSolicitacaoRPCModel) dao.find(SrhSolicitacaoRPCModel.class, solicitacao.getIdSolicitacaoRPC());

				model.setNumProtocolo(solicitacao.getNumProtocolo());
				model.setData(solicitacao.getData());
				model.setValorAliquota(solicitacao.getValorAliquota());
				model.setMotivo(solicitacao.getMotivo());

				dao.atualizar(model);
			} else if (TpActionType.DELETE.equals(solicitacao.getTpAction())) {
				// A DELETE without an id refers to a row that was never saved, so it is skipped.
				if (solicitacao.getIdSolicitacaoRPC() == null) continue;

				model = (SrhSolicitacaoRPCModel) dao.find(SrhSolicitacaoRPCModel.class, solicitacao.getIdSolicitacaoRPC());

				dao.excluir(model);
			}
		}
	}

	/**
	 * Executa as operações de insert/update/delete das solicitações de RPC MAG.
	 * 
	 * @param servidor - pessoa publica
	 * @param listaSolicitacoesRPCMag - lista de solicitações de RPC MAG
	 */
	private void executeSolicitacoesRPCMag(SrhPessoaPublicaModel servidor, List<SolicitacaoRPCMagModelView> listaSolicitacoesRPCMag) {

		if (listaSolicitacoesRPCMag == null || listaSolicitacoesRPCMag.isEmpty()) return;

		for (SolicitacaoRPCMagModelView solicitacao : listaSolicitacoesRPCMag) {

			SrhSolicitacaoRPCMagModel model = new SrhSolicitacaoRPCMagModel();
			if (TpActionType.IGNORE.equals(solicitacao.getTpAction())) {
				continue;
			}

			if (TpActionType.INSERT.equals(solicitacao.getTpAction())) {

				model.setTipoPessoaParticipanteRpcMag(solicitacao.getTipoPessoaParticipanteRpcMag());
				model.setTipoPessoaCadastroRpcMag(solicitacao.getTipoPessoaCadastroRpcMag());
				model.setDataInscricao(solicitacao.getDataInscricao());
				model.setPercentualContribuicao(solicitacao.getPercentualContribuicao());
				model.setPessoaPublica(servidor);
				dao.inserir(model);

			} else if (TpActionType.UPDATE.equals(solicitacao.getTpAction())) {

				model = (SrhSolicitacaoRPCMagModel) dao.find(SrhSolicitacaoRPCMagModel.class, solicitacao.getIdSolicitacaoRPCMag());

				model.setTipoPessoaParticipanteRpcMag(solicitacao.getTipoPessoaParticipanteRpcMag());
				model.setTipoPessoaCadastroRpcMag(solicitacao.getTipoPessoaCadastroRpcMag());
				model.setDataInscricao(solicitacao.getDataInscricao());
				model.setPercentualContribuicao(solicitacao.getPercentualContribuicao());
				// Unlike the plain RPC update, this update also reassigns the owning person.
				model.setPessoaPublica(servidor);
				dao.atualizar(model);

			} else if (TpActionType.DELETE.equals(solicitacao.getTpAction())) {

				// A DELETE without an id is skipped, because the row was never saved.
				if (solicitacao.getIdSolicitacaoRPCMag() == null) continue;

				model = (SrhSolicitacaoRPCMagModel) dao.find(SrhSolicitacaoRPCMagModel.class, solicitacao.getIdSolicitacaoRPCMag());
				dao.excluir(model);
			}
		}
	}

	private void executeSolicitacoesRpcGenerica(SrhPessoaPublicaModel servidor, List<SolicitacaoRpcGenericaModelView> listaSolicitacoes) {
		if (listaSolicitacoes == null || listaSolicitacoes.isEmpty())
			return;

		for (SolicitacaoRpcGenericaModelView solicitacao : listaSolicitacoes) {
			if (TpActionType.IGNORE.equals(solicitacao.getTpAction())){
				continue;
			}

			// IGNORE and DELETE are handled first; every remaining action falls through to the
			// insert-or-update path.
			if (TpActionType.DELETE.equals(solicitacao.getTpAction())) {
				if (solicitacao.getIdSolicitacaoRpcGenerica() == null)
					continue;
				// A DELETE without an id refers to a row that was never saved, so there is nothing
				// to remove. After the delete the loop moves on so the shared insert/update code
				// below is skipped.
				dao.excluir(dao.find(SrhSolicitacaoRpcGenericaModel.class, solicitacao.getIdSolicitacaoRpcGenerica()));
				continue;
			}

			// INSERT builds a new row and any other action (UPDATE) loads the stored one by id.
			// After this point both cases share the same field assignments.
			SrhSolicitacaoRpcGenericaModel model = TpActionType.INSERT.equals(solicitacao.getTpAction())
					? new SrhSolicitacaoRpcGenericaModel()
					: (SrhSolicitacaoRpcGenericaModel) dao.find(SrhSolicitacaoRpcGenericaModel.class, solicitacao.getIdSolicitacaoRpcGenerica());

			model.setPessoaPublica(servidor);
			model.setRpcGenerico((SrhRegimePrevidenciaComplementarGenericoModel) dao.find(SrhRegimePrevidenciaComplementarGenericoModel.class, solicitacao.getIdRpcGenerico()));
			model.setDtAdesao(solicitacao.getDtAdesao());
			// The vigencia competencia is looked up only when the request reports that a year and
			// month were given; otherwise it is stored as null.
			model.setCompetenciaVigencia(solicitacao.vigenciaInformada()
					? buscarCompetencia(solicitacao.getNrAnoVigencia(), solicitacao.getNrMesVigencia())
					: null);
			SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante = (SrhRegimePrevidenciaComplementarGenericoParticipanteModel) dao.find(SrhRegimePrevidenciaComplementarGenericoParticipanteModel.class, solicitacao.getIdRpcGenericoParticipante());
			model.setParticipante(participante);

			TpRpcContribuicaoParticipanteType tpContribuicao = participante == null ? null : participante.getTpContribuicao();
			boolean contribuicaoIndividual = TpRpcContribuicaoParticipanteType.PERCENTUAL_INDIVIDUAL.equals(tpContribuicao)
					|| TpRpcContribuicaoParticipanteType.VALOR_FIXO_INDIVIDUAL.equals(tpContribuicao);
			// A contribution value is kept only when the participant's contribution type is
			// PERCENTUAL_INDIVIDUAL or VALOR_FIXO_INDIVIDUAL. It is null for any other type and
			// when no participant is found, so a value typed for a non-individual participant is
			// dropped.
			model.setVlContribuicao(contribuicaoIndividual ? solicitacao.getVlContribuicao() : null);

			// The choice between inserir and atualizar rests on whether the model already has an
			// id, not on the action. A new model has no id until it is inserted.
			if (model.getIdSolicitacaoRpcGenerica() == null) {
				dao.inserir(model);
			} else {
				dao.atualizar(model);
			}
		}
	}

	/**
	 * Finds the competencia for the year and month within the session's entity. The query is
	 * expected to return at most one row.
	 */
	private SrhCompetenciaModel buscarCompetencia(Integer ano, Integer mes) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCompetenciaModel.class);
		consulta.concatenar(" SELECT competencia FROM SrhCompetenciaModel competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		return (SrhCompetenciaModel) dao.buscarResultadoUnico(consulta);
	}

	/**
	 * A null list leaves the stored vigencias untouched.
	 */
	private void executePlanoSaudeVigencia(SrhPessoaPublicaModel pessoaPublica) {
		if (pessoaPublica.getPessoasPlanoSaudeVigencias() == null)
			return;

		for (SrhPessoaPlanoSaudeVigenciaModel planoSaudeVigencia : pessoaPublica.getPessoasPlanoSaudeVigencias()) {

			if(TpActionType.IGNORE.equals(planoSaudeVigencia.getTpAction())) continue;

			if (TpActionType.INSERT.equals(planoSaudeVigencia.getTpAction())) {
				planoSaudeVigencia.setPessoaPublicaPlano(pessoaPublica);
				dao.inserir(planoSaudeVigencia);
			} else if (TpActionType.UPDATE.equals(planoSaudeVigencia.getTpAction())) {
				planoSaudeVigencia.setPessoaPublicaPlano(pessoaPublica);
				dao.atualizar(planoSaudeVigencia);
			} else if (TpActionType.DELETE.equals(planoSaudeVigencia.getTpAction())) {
				// The row to delete is reloaded by id and removed, rather than deleting the object
				// sent in.
				SrhPessoaPlanoSaudeVigenciaModel entidadeADeletar = (SrhPessoaPlanoSaudeVigenciaModel) dao.find(SrhPessoaPlanoSaudeVigenciaModel.class,
						planoSaudeVigencia.getIdPessoaPlanoSaudeVigencia());
				dao.excluir(entidadeADeletar);
			}
		}
		// The list is emptied after its rows are written, so the same vigencias are not persisted
		// a second time if the model is saved again. The clear only runs when the list is
		// non-null.
		pessoaPublica.getPessoasPlanoSaudeVigencias().clear();
	}

	private void updateSupervisorPessoaPublica(SrhPessoaPublicaModel pessoaPublicaSubordinado, Integer idPessoaPublicaSupervisor) {
		SupervisorPessoaPublicaBO supervisorPessoaPublicaBO = new SupervisorPessoaPublicaBO(dao);
		List<SrhSupervisorPessoaPublicaModel> supervisores = supervisorPessoaPublicaBO.getSupervisorPorPessoaPublica(pessoaPublicaSubordinado.getIdPessoaPublica(), dao.getAuxSession().getCodEntidade());

		boolean supervisorCadastrado = false;
		// Every existing supervisor link except the one for idPessoaPublicaSupervisor is deleted.
		// If a matching link already exists it is kept and no new one is inserted. For example,
		// existing links {A, B} with supervisor B leave only {B}.
		for (SrhSupervisorPessoaPublicaModel spp : supervisores) {
			if(Objects.equals(spp.getSupervisor().getIdPessoaPublica(), idPessoaPublicaSupervisor)) {
				supervisorCadastrado = true;
				continue;
			}

			//Se for diferente, exclui
			dao.delete(spp);
		}

		// Only reached when no existing link matched, so the subordinate ends with exactly one
		// link to this supervisor.
		if(!supervisorCadastrado) {
			inserirSupervisorPessoaPublica(pessoaPublicaSubordinado, idPessoaPublicaSupervisor);
		}
	}
	
	private void executeAcumulaPessoasPublicasNomeadas(SrhPessoaPublicaModel pessoaPublica){
		
		// This is a full replace: all stored rows for this person are deleted first and then
		// rebuilt from the list. An empty or null list therefore leaves no rows at all.
		excluirAcumulaPessoaPublicasNomeadas(pessoaPublica.getIdPessoaPublica());
		
		if (pessoaPublica.getListAcumulaPessoaPublicaNomeada() == null || pessoaPublica.getListAcumulaPessoaPublicaNomeada().size() == 0 )
			return;
		
		for (SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoaPublica: pessoaPublica.getListAcumulaPessoaPublicaNomeada()){
			// Entries without a matricula are skipped.
			if (acumulaPessoaPublica.getPessoaPublica().getMatricula() == null)
				continue;

			SrhAcumulaPessoaPublicaNomeadaModel insertAcumulaPessoaPublica = new SrhAcumulaPessoaPublicaNomeadaModel();
			insertAcumulaPessoaPublica.setPessoaPublicaNomeada(pessoaPublica);
			// The stored row points to the active person found by matricula, not to the object
			// sent in the list.
			insertAcumulaPessoaPublica.setPessoaPublica(getPessoaPublicaAtivaByMatricula(acumulaPessoaPublica.getPessoaPublica().getMatricula()));
			dao.insert(insertAcumulaPessoaPublica);
		}

		// The list is emptied after its rows are inserted, so the same entries are not written
		// twice.
		pessoaPublica.getListAcumulaPessoaPublicaNomeada().clear();
	}
	
	private void excluirAcumulaPessoaPublicasNomeadas(Integer idPessoaPublica) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" SELECT ");
		consulta.concatenar("   acp ");
		consulta.concatenar(" FROM");
		consulta.concatenar("   SrhAcumulaPessoaPublicaNomeadaModel acp");
		consulta.concatenar("     JOIN  acp.pessoaPublicaNomeada pessoaPublicaNomeada");
		consulta.concatenar(" WHERE");
		consulta.concatenar("   pessoaPublicaNomeada.idPessoaPublica = ?");
		consulta.adicionarParametro(idPessoaPublica);
		
		List<SrhAcumulaPessoaPublicaNomeadaModel> lista = dao.search(SrhAcumulaPessoaPublicaNomeadaModel.class, consulta);
		
		for( SrhAcumulaPessoaPublicaNomeadaModel item : lista){
			dao.delete(item);
		}
	}

	/**
	 * Returns only the HQL fragment. It depends on the outer query using the alias ss, and the
	 * caller must bind the date for the ? placeholder, since no parameter is added here.
	 */
	private String addAndNotExistsTerminoAposentadoriaModel() {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT");
		consulta.concatenar("     terminoAposentadoria ");
		consulta.concatenar("   FROM");
		consulta.concatenar("     SrhTerminoAposentadoriaModel terminoAposentadoria");
		consulta.concatenar("       JOIN terminoAposentadoria.aposentado aposentado ");
		consulta.concatenar("   WHERE ");
		consulta.concatenar("        aposentado.idPessoaPublica = ss.idPessoaPublica ");
		consulta.concatenar("   AND  terminoAposentadoria.dtTermino <= ? ");
		consulta.concatenar(" ) ");
		return consulta.getConsulta().toString();
	}

	/**
	 * Unlike the aposentadoria fragment, this returns the query object with the cutoff date
	 * already bound. The caller has to merge both the text and its parameter into the outer query,
	 * which also relies on the alias ss.
	 */
	private ConsultaComParametrosLegado addAndNotExistsTerminoPensaoModel(Date ultimoDiaCompetencia) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT");
		consulta.concatenar("     terminoPensao ");
		consulta.concatenar("   FROM");
		consulta.concatenar("     SrhTerminoPensaoModel terminoPensao");
		consulta.concatenar("       JOIN terminoPensao.pensionista pensionista ");
		consulta.concatenar("   WHERE ");
		consulta.concatenar("     pensionista.idPessoaPublica = ss.idPessoaPublica ");
		consulta.concatenar("   AND terminoPensao.dtTermino <= ? ");
		//Adiciona o último dia de competencia como parâmetro.
		consulta.adicionarParametro(ultimoDiaCompetencia);
		consulta.concatenar(" ) ");
		return consulta;
	}

	/**
	 * Blocks the operation by throwing the first message found whenever the check for the EFETIVO
	 * cadastro reports a warning or an error.
	 */
	private void checkExistenciaCalculosNaoHomologados() {
		EsMensagens esMensagens = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession()).validarComDescricaoDoCadastro(TipoPessoaPublicaType.EFETIVO.getDescription());
		if(esMensagens.contemAvisoOuErro()){
			throw new ExceptionBusiness(((Mensagem) esMensagens.getMensagens().iterator().next()).getMensagem());
		}
	}

	/**
	 * Compares the incoming matricula with the stored one and rejects any change. The incoming
	 * matricula must not be null, or equals throws.
	 */
	private void checkMatriculaParaUpdate(SrhPessoaPublicaModel matricula) {
		SrhPessoaPublicaModel matriculaBase = (SrhPessoaPublicaModel) this.dao.find(SrhPessoaPublicaModel.class, matricula.getIdPessoaPublica());
		if (!matricula.getMatricula().equals(matriculaBase.getMatricula())) {
		    throw new ExceptionBusiness("Não é permitido alterar a matrícula do servidor");
		}
	}

	/*
	 * Rotina que exclui as formas de pagamento do aposentado
	 */

	private void deleteFormaPagamentoAposentado(SrhAposentadoModel aposentado) {

		/*
		* Deleta as formas de pagamento antigas
		* */
		for (SrhFormaPagPessoaPublicaModel fp : aposentado.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		aposentado.setListaFormaPagamentoPessoaPublica(null);
	}

	/**
	 * Same rule as for the aposentado: delete each payment form, then set the list to null.
	 */
	private void excluirFormaPagamentoConselheiro(SrhConselheiroTutelarModel srhConselheiroTutelarModel) {
		/*
		 * Deleta as formas de pagamento antigas
		 * */
		for (SrhFormaPagPessoaPublicaModel fp : srhConselheiroTutelarModel.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		srhConselheiroTutelarModel.setListaFormaPagamentoPessoaPublica(null);
	}

	/*
	 * Rotina que exclui as formas de pagamento do estagiário
	 */
	private void deleteFormaPagamentoEstagiario(SrhEstagiarioModel estagiario) {
		/*
		 * Deleta as formas de pagamento antigas
		 * */
		for (SrhFormaPagPessoaPublicaModel fp : estagiario.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		estagiario.setListaFormaPagamentoPessoaPublica(null);
	}

	/*
	 * Rotina que exclui as formas de pagamento do pensionista
	 */
	private void deleteFormaPagamentoPensionista(SrhPensionistaModel pensionista) {

		/*
		 * Deleta as formas de pagamento antigas
		 * */
		for (SrhFormaPagPessoaPublicaModel fp : pensionista.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		pensionista.setListaFormaPagamentoPessoaPublica(null);
	}

	/*
	 * Rotina que exclui as formas de pagamento do servidor
	 */
	private void deleteFormaPagamentoServidor(SrhServidorModel servidor) {
		/*
		 * Deleta as formas de pagamento antigas
		 * */
		for (SrhFormaPagPessoaPublicaModel fp : servidor.getListaFormaPagamentoPessoaPublica()) {
			dao.delete(fp);
		}
		servidor.setListaFormaPagamentoPessoaPublica(null);
	}

	/**
	 * Removes the whole cargo history of the person. A null result from the search is tolerated.
	 */
	private void excluirHistoricoCargo(SrhPessoaPublicaModel pessoaPublica) {
		
		StringBuilder hql = new StringBuilder();

		hql.append("select sc from SrhPessoaPublicaCargoModel sc");
		hql.append(" where sc.pessoaPublica.idPessoaPublica = ?");

		List<SrhPessoaPublicaCargoModel> historico = this.dao.search(SrhPessoaPublicaCargoModel.class, hql.toString(), new Object[] {
				pessoaPublica.getIdPessoaPublica()
		});

		if (historico != null) {
			for (SrhPessoaPublicaCargoModel sc : historico) {
				this.dao.delete(sc);
			}
		}
		
	}

	/**
	 * Removes the whole nivel salarial history for the given person id.
	 */
	private void excluirHistoricoNivelSalarial(Integer idPessoaPublica) {
		StringBuilder hql = new StringBuilder();

		hql.append("select sc from SrhServidorNivelSalarialModel sc");
		hql.append(" where sc.pessoaPublica.idPessoaPublica = ?");

		List<SrhServidorNivelSalarialModel> historico = this.dao.search(SrhServidorNivelSalarialModel.class, hql.toString(), new Object[] {
				idPessoaPublica
		});

		if (historico != null) {
			for (SrhServidorNivelSalarialModel sc : historico) {
				this.dao.delete(sc);
			}
		}
		
	}

	/**
	 * Removes the whole previdencia history, matched through the servidor link rather than the
	 * pessoaPublica link.
	 */
	private void excluirHistoricoPrevidencia(SrhServidorModel servidor) {
		StringBuilder hql = new StringBuilder();

		hql.append("select sc from SrhServidorPrevidenciaModel sc");
		hql.append(" where sc.servidor.idPessoaPublica = ?");

		List<SrhServidorPrevidenciaModel> historico = this.dao.search(SrhServidorPrevidenciaModel.class, hql.toString(), new Object[] {
			servidor.getIdPessoaPublica()
		});

		if (historico != null) {
			for (SrhServidorPrevidenciaModel sc : historico) {
				this.dao.delete(sc);
			}
		}
		
	}

}
