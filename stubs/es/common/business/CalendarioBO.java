package es.common.business;

import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;

import java.util.Date;

/**
 * Stand-in for outside code (es.common.business): the holidays of the session's entity.
 */
public class CalendarioBO {

	private final DaoBase dao;

	public CalendarioBO(DaoBase dao) {
		this.dao = dao;
	}

	/** True when the entity's calendar has the day of the date as a holiday. */
	public boolean ehFeriado(Date date) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(calendario) FROM WebCalendarioModel calendario ");
		consulta.concatenar(" WHERE calendario.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calendario.dtCalendario BETWEEN :inicio AND :fim ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("inicio", TreatDate.ajustaHoraParaZeroHoras(date));
		consulta.adicionarParametro("fim", TreatDate.ajustaHoraPara23e59(date));
		Number quantidade = dao.buscarResultadoUnico(consulta);
		return quantidade != null && quantidade.longValue() > 0;
	}
}
