/*
 * Lists the secondary workplaces of one matrícula, limited to the entity of the session given at
 * construction.
 */
package es.solbetra.business.localtrabalho;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;

import java.util.List;

public class PessoaPublicaLocalTrabalhoBO {

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public PessoaPublicaLocalTrabalhoBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * The secondary workplaces of the matricula, with the place loaded, by start date.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaLocalTrabalhoModel> listar(Integer idPessoaPublica) {
		// Inner joins drop any workplace row without a local, without a pessoa pública or without
		// an entidade.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaLocalTrabalhoModel.class);
		consulta.concatenar(" SELECT localTrabalho FROM SrhPessoaPublicaLocalTrabalhoModel localTrabalho ");
		// JOIN FETCH loads the local in the same query, so callers can read it from each returned
		// row.
		consulta.concatenar(" JOIN FETCH localTrabalho.local local ");
		consulta.concatenar(" JOIN localTrabalho.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		// If the id belongs to a matrícula of another entity, the list comes back empty.
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		// The id breaks ties between rows with the same start date, which keeps the order stable.
		consulta.concatenar(" ORDER BY localTrabalho.dataInicio, localTrabalho.idPessoaPublicaLocalTrabalho ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return conexao.buscar(consulta);
	}
}
