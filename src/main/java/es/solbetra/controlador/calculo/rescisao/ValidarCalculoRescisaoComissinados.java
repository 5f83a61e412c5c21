/*
 * Checks terminations of commissioned registrations in a period before the termination calculation
 * runs. It queries the commissioned registrations of the session's entity that have a
 * non-reinstated termination in the period. It then walks each one's accumulation links and adds
 * one error for every linked registration with no salary level in force. Errors are collected in a
 * new message set and returned, not thrown, so the caller decides whether to stop.
 */
package es.solbetra.controlador.calculo.rescisao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.List;

/**
 * The termination of a commissioned post paid by the remuneration of the career post(s) it
 * accumulates takes that remuneration from the salary level in force of each linked registration:
 * every linked registration must have one.
 */
public class ValidarCalculoRescisaoComissinados {

	private DaoBase dao;

	public ValidarCalculoRescisaoComissinados(DaoBase dao) {
		this.dao = dao;
	}

	public EsMensagens processar(CalculoRescisaoModelView calculoRescisao) {
		EsMensagens esMensagens = new EsMensagens();
		// If either date is missing, nothing is checked and an empty message set is returned.
		if (calculoRescisao.getDtInicioPeriodo() == null || calculoRescisao.getDtFimPeriodo() == null) {
			return esMensagens;
		}
		for (SrhPessoaPublicaModel comissionado : buscarComissionadosComRescisaoNoPeriodo(calculoRescisao)) {
			// A null accumulation list is skipped, and a null linked registration is skipped
			// below.
			if (comissionado.getListAcumulaPessoaPublicaNomeada() == null) {
				continue;
			}
			for (SrhAcumulaPessoaPublicaNomeadaModel acumula : comissionado.getListAcumulaPessoaPublicaNomeada()) {
				SrhPessoaPublicaModel vinculada = acumula.getPessoaPublica();
				if (vinculada != null && vinculada.getNivelSalarialVigente() == null) {
					esMensagens.adicionarNovoErro("Rescisão do comissionado matrícula " + comissionado.getMatricula() + ": a matrícula " + vinculada.getMatricula()
							+ " vinculada para a remuneração do efetivo não possui nível salarial vigente.");
				}
			}
		}
		return esMensagens;
	}

	@SuppressWarnings("unchecked")
	private List<SrhPessoaPublicaModel> buscarComissionadosComRescisaoNoPeriodo(CalculoRescisaoModelView calculoRescisao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		// DISTINCT stops a registration with several terminations in the period from being checked
		// and reported more than once.
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM SrhRescisaoModel rescisao ");
		consulta.concatenar(" JOIN rescisao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = :comissionado ");
		consulta.concatenar(" AND rescisao.dtRescisao BETWEEN :dataInicio AND :dataFim ");
		// Terminations that carry a reinstatement are left out.
		consulta.concatenar(" AND rescisao.reintegracaoMatricula IS NULL ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("comissionado", TipoPessoaPublicaType.COMISSIONADO);
		// The start is set to midnight and the end to 23:59, so terminations on either boundary
		// day are included whatever time the dates carry. Example: 01/03 14:00 to 31/03 09:00
		// becomes 01/03 00:00 to 31/03 23:59.
		consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(calculoRescisao.getDtInicioPeriodo()));
		consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(calculoRescisao.getDtFimPeriodo()));
		return dao.buscar(consulta);
	}
}
