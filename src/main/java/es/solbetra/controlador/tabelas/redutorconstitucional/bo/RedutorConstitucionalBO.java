package es.solbetra.controlador.tabelas.redutorconstitucional.bo;

import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhRedutorConstitucionalModel;

import java.util.Date;

public class RedutorConstitucionalBO {

	private CalculoDAO calculoDAO;

	public RedutorConstitucionalBO(CalculoDAO calculoDAO) {
		this.calculoDAO = calculoDAO;
	}

	/**
	 * The ceiling of the entity in force on the given day: the one with the latest validity date not
	 * after it; without a day, the latest one.
	 */
	public SrhRedutorConstitucionalModel getSrhRedutorConstitucionalModel(Date dtReferencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRedutorConstitucionalModel.class);
		consulta.concatenar(" SELECT redutor FROM SrhRedutorConstitucionalModel redutor ");
		consulta.concatenar(" JOIN redutor.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", calculoDAO.getAuxSession().getCodEntidade());
		if (dtReferencia != null) {
			// "<=" makes a ceiling whose validity date is the reference day itself apply on that
			// day.
			consulta.concatenar(" AND redutor.dtVigencia <= :dtReferencia ");
			consulta.adicionarParametro("dtReferencia", dtReferencia);
		}
		// Latest validity first, so the first result is the one in force. If no ceiling starts on
		// or before the day, nothing matches.
		consulta.concatenar(" ORDER BY redutor.dtVigencia DESC ");
		return calculoDAO.buscarPrimeiroResultado(consulta);
	}
}
