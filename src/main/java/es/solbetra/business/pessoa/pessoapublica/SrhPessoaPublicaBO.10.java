package es.solbetra.business.pessoa.pessoapublica;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.business.LocalBO;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.LocalModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.pessoa.pessoafisica.SrhPessoaFisicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.movimentoverbaalternativa.PessoaPublicaImportacaoDiariaContabilidadeDTO;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhGrupoReajusteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpSituacaoAtivoInativoPessoaPublicaType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SrhPessoaPublicaBO {

	private DaoBase dao;

	/**
	 * Lists the other registrations (matrículas) of the same natural person in the current entity,
	 * for the given registration. Only EFETIVO registrations other than the given one are
	 * returned, and only those with no rescission up to the last day of the current competence
	 * unless the rescission has a reintegration.
	 */
	public List<OpcaoParaSelect> obterListaDeMatriculasParaPessoaPublicaNomeada(Integer matricula) {
		SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetenciaAtual();
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT");
		consulta.concatenar("   pessoaPublica ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar("     JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("     entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		// The subquery finds the person who owns the given registration; the outer query then
		// returns every registration of that person, including the given one, which the loop below
		// drops.
		consulta.concatenar(" AND pessoaPublica.pessoaFisica.codPessoa = (");
		consulta.concatenar("   SELECT");
		consulta.concatenar("     pp.pessoaFisica.codPessoa ");
		consulta.concatenar("   FROM ");
		consulta.concatenar("     SrhPessoaPublicaModel pp");
		consulta.concatenar("       JOIN pp.entidade entidadeDois");
		consulta.concatenar("   WHERE");
		consulta.concatenar("       entidadeDois.codEntidade = entidade.codEntidade");
		consulta.concatenar("   AND pp.matricula = ? ");
		consulta.concatenar(" )");
		consulta.adicionarParametro(matricula);
		consulta.concatenar(" AND NOT EXISTS( ");
		consulta.concatenar("    SELECT ");
		consulta.concatenar("      rescisao.idRescisao ");
		consulta.concatenar("    FROM SrhRescisaoModel rescisao ");
        consulta.concatenar("      JOIN rescisao.pessoaPublica pp");
		consulta.concatenar("    WHERE ");
		consulta.concatenar("        pp.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar("    AND rescisao.dtRescisao <= ? ");
		consulta.adicionarParametro(competencia.getUltimoDia());
		consulta.concatenar("    AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
		
		List<SrhPessoaPublicaModel> listSrhPessoaPublicaModel = dao.search(SrhPessoaPublicaModel.class, consulta);
		List<OpcaoParaSelect> lista = new ArrayList<OpcaoParaSelect>();
		for (SrhPessoaPublicaModel pp : listSrhPessoaPublicaModel) {
			// matricula is on the right of equals, so a null argument excludes nothing here.
			if (!pp.getMatricula().equals(matricula) && TipoPessoaPublicaType.EFETIVO.equals(pp.getTipoPessoaPublica())) {
				lista.add(new OpcaoParaSelect(pp.getMatricula(), obterDescricaoEfetivoVinculado(pp)));
			}
		}
		return lista;
	}
	
	/**
	 * Every listed EFETIVO must have a salary level; one missing level aborts the whole list with
	 * a business error naming the registration.
	 */
	private String obterDescricaoEfetivoVinculado(SrhPessoaPublicaModel pp){
		if(pp.getNivelSalarial()==null){
			throw new ExceptionBusiness("Efetivo vinculado - Matrícula: "+pp.getMatricula()+" - "+pp.getNome()+ ". Não contém Nível salarial cadastrado");
		}
		return pp.getMatricula() +" - "+pp.getNivelSalarial().getValorFormatado()+ " ["+pp.getTipoPessoaPublica().getDescription()+"]";
	}

	/**
	 * A null id returns all configurations of the current entity; otherwise at most the matching
	 * one, still restricted to that entity.
	 */
	public List<SrhConfiguracaoLicencaPremioEmLoteModel> listarConfiguracoesLicencaPremioEmLote(Integer idConfiguracaoLicencaPremioEmLote) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT configuracao ");
		consulta.concatenar(" FROM  SrhConfiguracaoLicencaPremioEmLoteModel configuracao ");
		consulta.concatenar(" JOIN configuracao.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		if(idConfiguracaoLicencaPremioEmLote!=null){
			consulta.concatenar(" AND configuracao.idConfiguracaoLicencaPremioEmLote = ? ");
			consulta.adicionarParametro(idConfiguracaoLicencaPremioEmLote);
		}
		return dao.search(SrhConfiguracaoLicencaPremioEmLoteModel.class, consulta);
	}

	public List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listarConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(Integer idPessoaPublica) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ppConfigLicenPreLt ");
		consulta.concatenar(" FROM SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel ppConfigLicenPreLt");
		consulta.concatenar(" WHERE ppConfigLicenPreLt.pessoaPublica.idPessoaPublica = ? ");
		consulta.adicionarParametro(idPessoaPublica);
		return dao.search(SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel.class, consulta);
	}
	
	/**
	 * Applies the actions marked on each work-place row to the given employee. A null or empty
	 * list does nothing. Any unknown local code aborts with a business error, and rows already
	 * processed before it stay as applied.
	 */
	private void executeLocalTrabalho(SrhPessoaPublicaModel servidor, List<LocalTrabalhoModelView> locaisTrabalho) {

		if(locaisTrabalho == null || locaisTrabalho.isEmpty()) {
			return;
		}
		
		for (LocalTrabalhoModelView localTrabalhoView : locaisTrabalho) {
			if(TpActionType.IGNORE.equals(localTrabalhoView.getTpAction())) {
				continue;
			} else if(TpActionType.INSERT.equals(localTrabalhoView.getTpAction())) {
				SrhPessoaPublicaLocalTrabalhoModel model = new SrhPessoaPublicaLocalTrabalhoModel();
				LocalModel local = new LocalBO(dao).getLocalPorEntidade(localTrabalhoView.getCodLocal());
				if (local==null) {
					throw new ExceptionBusiness("Local de trabalho não encontrado.");
				}
				model.setDataInicio(localTrabalhoView.getDataInicio());
				model.setDataFim(localTrabalhoView.getDataFim());
				model.setPessoaPublica(servidor);
				model.setLocal(local);
				dao.inserir(model);
			} else if(TpActionType.UPDATE.equals(localTrabalhoView.getTpAction())) {
				SrhPessoaPublicaLocalTrabalhoModel model = (SrhPessoaPublicaLocalTrabalhoModel) dao.find(SrhPessoaPublicaLocalTrabalhoModel.class,localTrabalhoView.getIdPessoaPublicaLocalTrabalho());
				LocalModel local = new LocalBO(dao).getLocalPorEntidade(localTrabalhoView.getCodLocal());
				if (local==null) {
					throw new ExceptionBusiness("Local de trabalho não encontrado.");
				}
				model.setLocal(local);
				model.setDataInicio(localTrabalhoView.getDataInicio());
				model.setDataFim(localTrabalhoView.getDataFim());
				dao.atualizar(model);
			} else if(TpActionType.DELETE.equals(localTrabalhoView.getTpAction())) {
				// A DELETE row without an id was never stored, so there is nothing to remove.
				if(localTrabalhoView.getIdPessoaPublicaLocalTrabalho()==null) {
					continue;
				}
				
				SrhPessoaPublicaLocalTrabalhoModel model =(SrhPessoaPublicaLocalTrabalhoModel) dao.find(SrhPessoaPublicaLocalTrabalhoModel.class, localTrabalhoView.getIdPessoaPublicaLocalTrabalho());
				// Deleting is only allowed for a work-place row that belongs to the employee being
				// edited.
				if(model.getPessoaPublica().getIdPessoaPublica()!=servidor.getIdPessoaPublica()) {
					throw new ExceptionBusiness("Erro ao excluir local trabalho.");
				}
				dao.excluir(model);
			}
		}
	}

	/**
	 * Registrations of the current entity at the given exercise location that have a budget record
	 * for the location's fiscal year and the given competence.
	 */
	public List<SrhPessoaPublicaModel> getMatriculasPorLocalExercicioEhCompetenciaComOrcamento(int idLocalExercicio, Integer idCompetencia) {
		
		Scp55LocalExercicioModel localExercicio = (Scp55LocalExercicioModel) dao.find(Scp55LocalExercicioModel.class, idLocalExercicio);
		
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT pp FROM SrhPessoaPublicaModel pp");
		consulta.concatenar(" JOIN pp.entidade enti");
		consulta.concatenar(" JOIN pp.localExercicio le");
		consulta.concatenar(" WHERE le.idLocalExercicio = ?");
		consulta.adicionarParametro(idLocalExercicio);
		
		consulta.concatenar(" AND EXISTS(");
		consulta.concatenar("                SELECT 1 FROM SrhPessoaPublicaOrcamentoModel ppo");
		consulta.concatenar("                JOIN ppo.pessoaPublica mat");
		consulta.concatenar("                JOIN ppo.competencia comp");
		consulta.concatenar("                WHERE mat.idPessoaPublica = pp.idPessoaPublica");
		consulta.concatenar("                AND ppo.exercicio = ?");
		// The fiscal year comes from the exercise location loaded above, not from the competence.
		consulta.adicionarParametro(localExercicio.getExercicio().getPk().getExercicio());
		consulta.concatenar("                AND comp.idCompetencia = ?");
		consulta.adicionarParametro(idCompetencia);
		consulta.concatenar("               )");
		
		consulta.concatenar(" AND enti.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		
		return dao.search(SrhPessoaPublicaModel.class, consulta);
	}
	
	public List<SrhPessoaPublicaModel> getMatriculasPorLocalExercicio(int idLocalExercicio) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" select pp from SrhPessoaPublicaModel pp");
		consulta.concatenar(" inner join pp.entidade enti");
		consulta.concatenar(" inner join pp.localExercicio le");
		consulta.concatenar(" where le.idLocalExercicio = ?");
		consulta.adicionarParametro(idLocalExercicio);
		consulta.concatenar(" and enti.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		return dao.search(SrhPessoaPublicaModel.class, consulta);
	}
	
	public List<SrhGrupoReajusteModel> listarGruposReajustePorEntidade() {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" select reajuste from SrhGrupoReajusteModel reajuste");
		consulta.concatenar(" where reajuste.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		return dao.search(SrhGrupoReajusteModel.class, consulta);
	}

	/**
	 * True when at least one supervision link names this person as supervisor.
	 */
	public boolean possuiSubordinadoVinculado(Integer idPessoaPublica) {
		Number quantidadeTotal = null;
		ConsultaComParametros quantidade = new ConsultaComParametros(Number.class);
		quantidade.concatenar(" SELECT COUNT(supervisorPessoaPublica) ");
		quantidade.concatenar(" FROM SrhSupervisorPessoaPublicaModel supervisorPessoaPublica ");
		quantidade.concatenar(" JOIN supervisorPessoaPublica.supervisor supervisor ");
		quantidade.concatenar(" WHERE supervisor.idPessoaPublica = :idPessoaPublica ");
		quantidade.adicionarParametro("idPessoaPublica", idPessoaPublica);

		quantidadeTotal = (Number) dao.buscarResultadoUnico(quantidade);
		return quantidadeTotal.intValue() > 0;
	}

	/**
	 * Checks whether the person's education meets the minimum required by the position. A position
	 * without a required education always passes; otherwise a missing person code adds a not-null
	 * error for Pessoa.
	 */
	public EsMensagens validarFormacaoCargoFormacaoPessoaFisica(Integer codPessoa, Integer idSrhCargo) {
		EsMensagens esMensagens = new EsMensagens();
		
		SrhCargoModel cargo = (SrhCargoModel) dao.find(SrhCargoModel.class, idSrhCargo);
		if (cargo.getFormacao() == null) {
			return esMensagens;
		} else if(codPessoa == null) {
			esMensagens.adicionarNovoErroNaoNulo("Pessoa");
			return esMensagens;
		}
		
		PessoaFisicaModel pessoaFisca = new SrhPessoaFisicaBO(dao).getPessoaFisicaByCodigoFromBaseGeral(codPessoa);
		
		StringBuilder msg = new StringBuilder();
		if (pessoaFisca.getFormacao() == null) {
			msg.append("O cargo ");
			msg.append(cargo.getNrCargo() + cargo.getNmCargo());
			msg.append(" exige Formação ");
			msg.append(cargo.getFormacao().getNome());
			msg.append(" e a pessoa física não contém Formação cadastrada");
			esMensagens.adicionarNovoErro(msg.toString());
			return esMensagens;
		} else if (pessoaFisca.getFormacao().getCodFormacao() >= cargo.getFormacao().getCodFormacao()) {
			return esMensagens;
		} else {
			msg.append("Formação mínima exigida pelo cargo é ");
			msg.append(cargo.getFormacao().getNome());
			msg.append(" e a pessoa possui Formação ");
			msg.append(pessoaFisca.getFormacao().getNome());
			esMensagens.adicionarNovoErro(msg.toString());
			return esMensagens;
		}
	}

	/**
	 * Builds DTOs for people of the current entity whose CPF is in the given collection,
	 * optionally filtered by active or inactive situation relative to the competence.
	 */
	public List<PessoaPublicaImportacaoDiariaContabilidadeDTO> obterListaPessoaPublicasParaImportacaoDiariaContabilidade(
			Collection<String> collectionCpf, TpSituacaoAtivoInativoPessoaPublicaType tpSituacaoPessoaPublica , SrhCompetenciaModel competencia) {

		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT new ");
		consulta.concatenar(PessoaPublicaImportacaoDiariaContabilidadeDTO.class.getName());
		consulta.concatenar(" ( ");
		consulta.concatenar("   pessoaPublica.idPessoaPublica, ");
		consulta.concatenar("   pessoaPublica.matricula, ");
		consulta.concatenar("   pessoaFisica.nome, ");
		consulta.concatenar("   pessoaFisica.cpf, ");
		consulta.concatenar("   pessoaPublica.tipoPessoaPublica, ");
		consulta.concatenar("   pessoaPublica.dataInicio ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar("   JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar("   JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("     entidade.codEntidade = :codEntidade");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

		adicionarFiltroCpfEmBlocos(consulta, collectionCpf);

		// When the situation is neither ATIVO nor NAO_ATIVO, including null, no situation filter
		// is added and only entity and CPF restrict the result.
		if (TpSituacaoAtivoInativoPessoaPublicaType.ATIVO.equals(tpSituacaoPessoaPublica)) {
			// ================== SITUAÇÃO: ATIVO ==================
			// Regras: Não pode ter demissão sem reintegração, término de pensão ou de aposentadoria até o último dia da competência
			
			consulta.concatenar(" AND NOT EXISTS ( ");
			consulta.concatenar("   SELECT 1 FROM SrhRescisaoModel rm ");
			consulta.concatenar("   JOIN rm.pessoaPublica rPublica ");
			consulta.concatenar("   WHERE rPublica.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("     AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
			consulta.concatenar("\t  AND rm.dtRescisao <= :ultimaDataCompetencia ");
			consulta.concatenar(" ) ");
			
			consulta.concatenar(" AND NOT EXISTS ( ");
			consulta.concatenar("  SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
			consulta.concatenar("  WHERE terminoAposentadoria.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("  AND terminoAposentadoria.dtTermino <= :ultimaDataCompetencia ");
			consulta.concatenar(" ) ");
			
			consulta.concatenar(" AND NOT EXISTS ( ");
			consulta.concatenar("  SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
			consulta.concatenar("  WHERE terminoPensao.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("  AND terminoPensao.dtTermino <= :ultimaDataCompetencia ");
			consulta.concatenar(" ) ");
			
			// The last day is pushed to 23:59 so terminations stamped with a time on that day
			// still count as on or before the end of the competence.
			consulta.adicionarParametro("ultimaDataCompetencia", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
			
		} else if (TpSituacaoAtivoInativoPessoaPublicaType.NAO_ATIVO.equals(tpSituacaoPessoaPublica)) {
			// ================== SITUAÇÃO: NÃO ATIVO ==================
			// Regras: Deve ter pelo menos UMA das condições abaixo:
			// 1- A demissão existe sem reintegração, com data a partir do primeiro dia da competência.
			// 2- O término da aposentadoria existe com data a partir do primeiro dia da competência.
			// 3- O término da pensão existe com data a partir do primeiro dia da competência.
			
			// O bloco abaixo garante que pelo menos um SrhRescisaoModel atenda à regra 1
			consulta.concatenar(" AND ( EXISTS ( ");
			consulta.concatenar("   SELECT 1 FROM SrhRescisaoModel rm ");
			consulta.concatenar("   JOIN rm.pessoaPublica rPublica ");
			consulta.concatenar("   WHERE rPublica.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("     AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
			consulta.concatenar("     AND rm.dtRescisao >= :primeiroDiaCompetencia ");
			consulta.concatenar(" ) ");
			
			consulta.concatenar(" OR EXISTS ( ");
			consulta.concatenar("  SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
			consulta.concatenar("  WHERE terminoAposentadoria.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("  AND terminoAposentadoria.dtTermino >= :primeiroDiaCompetencia ");
			consulta.concatenar(" ) ");
			
			consulta.concatenar(" OR EXISTS ( ");
			consulta.concatenar("  SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
			consulta.concatenar("  WHERE terminoPensao.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica");
			consulta.concatenar("  AND terminoPensao.dtTermino >= :primeiroDiaCompetencia ");
			consulta.concatenar(" ) ) ");
			
			// The first day is set to midnight so terminations at any time on that day still match
			// the lower bound.
			consulta.adicionarParametro("primeiroDiaCompetencia", TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()));
		}

		return dao.buscar(consulta);
	}

	/**
	 * Builds the CPF filter as OR-joined IN lists of at most 500 values each, each bound to its
	 * own named parameter, so one IN list never holds the whole collection. With 1,201 CPFs this
	 * yields bloco_cpf_0 (500), bloco_cpf_1 (500) and bloco_cpf_2 (201).
	 */
	private void adicionarFiltroCpfEmBlocos(ConsultaComParametros consulta, Collection<String> cpfs) {
		if (cpfs == null || cpfs.isEmpty()) {
			// An empty or null collection adds an always-false condition, so the query returns no
			// rows instead of dropping the CPF filter and returning every person of the entity.
			consulta.concatenar(" AND 1 = 2 ");
		} else {
			final int TAMANHO_BLOCO = 500;

			// Copied into a list so subList can slice it by index; the collection's own iteration
			// order decides which CPFs fall in each block.
			List<String> listaCpfs = new ArrayList<>(cpfs);
			consulta.concatenar(" AND ( ");
			int contadorBloco = 0;
			for (int i = 0; i < listaCpfs.size(); i += TAMANHO_BLOCO) {
				// The OR goes only between blocks, never before the first, so the group in
				// parentheses stays valid.
				if (contadorBloco > 0) {
					consulta.concatenar(" OR ");
				}

				int fim = Math.min(i + TAMANHO_BLOCO, listaCpfs.size());
				List<String> bloco = listaCpfs.subList(i, fim);
				// Each block needs a distinct parameter name; reusing one name would bind only one
				// block's values.
				String nomeParametro = "bloco_cpf_" + contadorBloco;

				consulta.concatenar(" pessoaFisica.cpf IN (:" + nomeParametro + ") ");
				consulta.adicionarParametro(nomeParametro, bloco);

				contadorBloco++;
			}
			consulta.concatenar(" ) ");
		}
	}

}
