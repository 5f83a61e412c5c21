package es.solbetra.business.esocial.rescisao;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.lancamento.SrhRescisaoModel;

import java.util.Date;

public class RescisaoEsocialBO {

	/**
	 * The termination with the person loaded, when it is dated on or after the date from which
	 * eSocial receives it; null otherwise.
	 */
	public static SrhRescisaoModel obterRescisao(Conexao conexao, Integer idRescisao, Date dataInicioEnvio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRescisaoModel.class);
		consulta.concatenar(" SELECT rescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar(" JOIN FETCH rescisao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE rescisao.idRescisao = :idRescisao ");
		// The bound is inclusive. A rescisão dated before dataInicioEnvio returns no row, exactly
		// as an unknown id does.
		consulta.concatenar(" AND rescisao.dtRescisao >= :dataInicioEnvio ");
		consulta.adicionarParametro("idRescisao", idRescisao);
		consulta.adicionarParametro("dataInicioEnvio", dataInicioEnvio);
		return conexao.buscarResultadoUnico(consulta);
	}
}
