/*
 * Loads the transparency settings of the staff table for the entity of the session. It stops with
 * a business error when the entity has none, so callers never receive null.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.business.ExceptionBusiness;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.relatorioquadrofuncional.SrhQuadroFuncionalParametrosTransparenciaModel;

/**
 * The staff table settings of the entity for the transparency portal.
 */
public class QuadroFuncionalParametrosTransparenciaBO {

	private Conexao conexao;
	/**
	 * Only its codEntidade is read, to scope the lookup to the logged entity.
	 */
	private AuxSessionModel auxSession;

	public QuadroFuncionalParametrosTransparenciaBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * Binds the entity code as a named parameter rather than concatenating the value into the
	 * query text.
	 */
	public SrhQuadroFuncionalParametrosTransparenciaModel buscarParametrosPorEntidade() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhQuadroFuncionalParametrosTransparenciaModel.class);
		consulta.concatenar(" SELECT parametros FROM SrhQuadroFuncionalParametrosTransparenciaModel parametros ");
		consulta.concatenar(" WHERE parametros.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		SrhQuadroFuncionalParametrosTransparenciaModel parametros = conexao.buscarPrimeiroResultado(consulta);
		// A missing row throws ExceptionBusiness with a message for the user instead of returning
		// null.
		if (parametros == null) {
			throw new ExceptionBusiness("Parâmetros do quadro funcional para a transparência não cadastrados para a entidade.");
		}
		return parametros;
	}
}
