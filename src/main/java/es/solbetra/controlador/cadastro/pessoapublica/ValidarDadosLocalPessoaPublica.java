package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.controlador.cadastro.pessoapublica.licenciado.LicenciadoModelView;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;

/**
 * The place of work (lotação) of a registration and its secondary workplaces.
 */
public class ValidarDadosLocalPessoaPublica {

	private DaoBase dao;

	public ValidarDadosLocalPessoaPublica(DaoBase dao, SrhParametroModel parametroSistema) {
		this.dao = dao;
	}

	public EsMensagens validarLotacao(SrhPessoaPublicaModel pessoaPublicaPersistida, PessoaPublicaCadastroModelView modelView) {
		// Unlike the secondary workplaces, the main place of work is always required.
		return validarLocalExercicio(pessoaPublicaPersistida, modelView.getIdLocalExercicio());
	}

	public EsMensagens validarLotacaoLicenciado(SrhPessoaPublicaModel pessoaPublicaPersistida, LicenciadoModelView licenciado) {
		return validarLocalExercicio(pessoaPublicaPersistida, licenciado.getIdLocalExercicio());
	}

	/**
	 * Rows being inserted or updated need a local and a start not after the end; each kind of
	 * error is reported once.
	 */
	public EsMensagens validaLocalTrabalhoSecundarios(List<LocalTrabalhoModelView> locaisTrabalho, SrhPessoaPublicaModel pessoaPublicaPersistida) {
		EsMensagens esMensagens = new EsMensagens();
		if (locaisTrabalho == null) {
			return esMensagens;
		}
		boolean erroCodLocal = false;
		boolean erroDtInicio = false;
		boolean erroData = false;
		for (LocalTrabalhoModelView view : locaisTrabalho) {
			// Only INSERT and UPDATE rows are checked. DELETE, IGNORE and null actions are
			// skipped.
			if (!TpActionType.INSERT.equals(view.getTpAction()) && !TpActionType.UPDATE.equals(view.getTpAction())) {
				continue;
			}
			// Each flag makes its message appear once, however many rows fail the same way.
			if (view.getCodLocal() == null && !erroCodLocal) {
				esMensagens.adicionarNovoErroNaoNulo("Código Local (Aba - Lotação)");
				erroCodLocal = true;
			}
			if (view.getDataInicio() == null && !erroDtInicio) {
				esMensagens.adicionarNovoErroNaoNulo("Data Início (Aba - Lotação)");
				erroDtInicio = true;
			}
			// A start equal to the end is accepted, and time of day is ignored.
			if (view.getDataInicio() != null && view.getDataFim() != null && !erroData
					&& TreatDate.ajustaHoraParaZeroHoras(view.getDataInicio()).after(TreatDate.ajustaHoraParaZeroHoras(view.getDataFim()))) {
				esMensagens.adicionarNovoErro("Data Início não pode ser maior que Data Fim (Aba - Lotação)");
				erroData = true;
			}
		}
		return esMensagens;
	}

	/**
	 * The place of work is required and must be one of the entity; a new or changed one must also
	 * be of the current exercise (an unchanged one may still be of the previous exercise, before the
	 * yearly linking).
	 */
	private EsMensagens validarLocalExercicio(SrhPessoaPublicaModel pessoaPublicaPersistida, Integer idLocalExercicio) {
		EsMensagens esMensagens = new EsMensagens();
		// A null id stops here, before any lookup.
		if (idLocalExercicio == null) {
			esMensagens.adicionarNovoErroNaoNulo("[Lotação] Local");
			return esMensagens;
		}

		Scp55LocalExercicioModel localExercicio = dao.find(Scp55LocalExercicioModel.class, idLocalExercicio);
		// A local of another entity gets the same invalid-value message as one that does not
		// exist.
		if (localExercicio == null || localExercicio.getExercicio() == null || !dao.getAuxSession().getCodEntidade().equals(localExercicio.getExercicio().getPk().getCodEntidade())) {
			esMensagens.adicionarNovoErroValorInvalido("[Lotação] Local");
			return esMensagens;
		}

		// A registration with nothing persisted, or with no stored local, always counts as
		// changed, so its local must be of the current exercise.
		boolean localAlterado = pessoaPublicaPersistida == null || pessoaPublicaPersistida.getLocalExercicio() == null
				|| !idLocalExercicio.equals(pessoaPublicaPersistida.getLocalExercicio().getIdLocalExercicio());
		int exercicioCorrente = dao.getAuxSession().getNrExercicioCorrente();
		// Boxed Integer is compared with equals, not ==. With current exercise N, an unchanged
		// local of N-1 passes, but a new one of N-1 fails.
		if (localAlterado && !Integer.valueOf(exercicioCorrente).equals(localExercicio.getExercicio().getPk().getExercicio())) {
			esMensagens.adicionarNovoErro("[Lotação] O local de exercício informado não pertence ao exercício " + exercicioCorrente + ".");
		}
		return esMensagens;
	}
}
