package es.common.business.pessoa;

import es.brucutu.utils.TreatString;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.PessoaFisicaModel;

import java.util.Collection;

/**
 * Stand-in for outside code (es.common.business.pessoa): the persons of the shared registry.
 */
public class PessoaBO {

	private final DaoBase dao;

	public PessoaBO(DaoBase dao) {
		this.dao = dao;
	}

	/** The natural persons with the CPF (given with or without mask). */
	@SuppressWarnings("unchecked")
	public Collection<PessoaFisicaModel> getPessoasFisicasByCpf(String cpf) {
		ConsultaComParametros consulta = new ConsultaComParametros(PessoaFisicaModel.class);
		consulta.concatenar(" SELECT pessoaFisica FROM PessoaFisicaModel pessoaFisica ");
		consulta.concatenar(" WHERE pessoaFisica.cpf = :cpf ");
		consulta.concatenar(" ORDER BY pessoaFisica.codPessoa ");
		consulta.adicionarParametro("cpf", TreatString.removeMascaraDocumento(cpf));
		return dao.buscar(consulta);
	}

	/** The code for a new person: the greatest code in the registry plus one (1 for the first). */
	public Integer getNextCodPessoa() {
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		consulta.concatenar(" SELECT MAX(pessoa.codPessoa) FROM PessoaModel pessoa ");
		Number maior = dao.buscarResultadoUnico(consulta);
		return maior == null ? 1 : maior.intValue() + 1;
	}
}
