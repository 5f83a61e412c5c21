/*
 * The processarDadosServidor overloads take the matrícula and person code from a pessoa pública,
 * jovem aprendiz or licenciado, and all of them meet in processar. processar finds the row by the
 * session's entity and the matrícula through buscarServidor, then inserts, links or rejects.
 * excluirDadosServidor uses the same lookup to delete. All writes go through the shared DaoBase.
 */
package es.solbetra.business.servidor;

import es.brucutu.business.ExceptionBusiness;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.ServidorModel;
import es.solbetra.controlador.cadastro.pessoapublica.jovemaprendiz.JovemAprendizModelView;
import es.solbetra.controlador.cadastro.pessoapublica.licenciado.LicenciadoModelView;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

/**
 * Keeps the shared registry's SERVIDOR row (matrícula of a person in the entity, as the accounting
 * system knows it) in step with the payroll's pessoa pública. Runs inside the caller's transaction.
 */
public class ServidorControlador {

	private final DaoBase dao;

	public ServidorControlador(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/** Removes the SERVIDOR row of this matrícula in the session's entity, when there is one. */
	public void excluirDadosServidor(Integer matricula) {
		// A null matrícula returns before any query.
		if (matricula == null) {
			return;
		}
		ServidorModel servidor = buscarServidor(matricula);
		if (servidor != null) {
			dao.delete(servidor);
		}
	}

	public void processarDadosServidor(SrhPessoaPublicaModel pessoaPublica) {
		// A person without a pessoa física gives a null code, and processar then does nothing.
		Integer codPessoa = pessoaPublica.getPessoaFisica() == null ? null : pessoaPublica.getPessoaFisica().getCodPessoa();
		processar(pessoaPublica.getMatricula(), codPessoa);
	}

	public void processarDadosServidor(JovemAprendizModelView jovemAprendiz) {
		processar(jovemAprendiz.getMatricula(), jovemAprendiz.getCodPessoa());
	}

	public void processarDadosServidor(LicenciadoModelView licenciado) {
		processar(licenciado.getMatricula(), licenciado.getCodPessoa());
	}

	/**
	 * Dispatches by runtime type. null is ignored, and any other type throws
	 * IllegalArgumentException naming its class.
	 */
	public void processarDadosServidor(Object valor) {
		if (valor instanceof SrhPessoaPublicaModel) {
			processarDadosServidor((SrhPessoaPublicaModel) valor);
		} else if (valor instanceof JovemAprendizModelView) {
			processarDadosServidor((JovemAprendizModelView) valor);
		} else if (valor instanceof LicenciadoModelView) {
			processarDadosServidor((LicenciadoModelView) valor);
		} else if (valor != null) {
			throw new IllegalArgumentException("Tipo não suportado: " + valor.getClass().getName());
		}
	}

	/**
	 * Creates the SERVIDOR row for (entity, matrícula) when missing. An existing row must belong
	 * to the same person; a row of another person is an error, as in checkCadastroExistenteSCP.
	 */
	private void processar(Integer matricula, Integer codPessoa) {
		if (matricula == null || codPessoa == null) {
			return;
		}
		ServidorModel servidor = buscarServidor(matricula);
		if (servidor != null) {
			PessoaFisicaModel pessoaAtual = servidor.getPessoaFisica();
			// An existing row tied to another person stops the save with ExceptionBusiness and
			// leaves the row as it was.
			if (pessoaAtual != null && !codPessoa.equals(pessoaAtual.getCodPessoa())) {
				throw new ExceptionBusiness("Matrícula já existente [Contabilidade] com outra pessoa física.");
			}
			// A row without a person is linked to this one and updated, not replaced.
			if (pessoaAtual == null) {
				servidor.setPessoaFisica(dao.find(PessoaFisicaModel.class, codPessoa));
				dao.update(servidor);
			}
			return;
		}
		servidor = new ServidorModel();
		// The id is taken from proximoId before the insert.
		servidor.setIdServidor(proximoId());
		servidor.setMatricula(matricula);
		// The entity comes from the session, the same one buscarServidor filters by, so later
		// lookups find the new row.
		servidor.setEntidade(dao.getAuxSession().getEntidade());
		servidor.setPessoaFisica(dao.find(PessoaFisicaModel.class, codPessoa));
		dao.insert(servidor);
	}

	/**
	 * Scoped to the session's entity, so the same matrícula in another entity is a different row.
	 */
	private ServidorModel buscarServidor(Integer matricula) {
		ConsultaComParametros consulta = new ConsultaComParametros(ServidorModel.class);
		consulta.concatenar(" SELECT servidor FROM ServidorModel servidor ");
		consulta.concatenar(" JOIN servidor.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND servidor.matricula = :matricula ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("matricula", matricula);
		return dao.buscarPrimeiroResultado(consulta);
	}

	private Integer proximoId() {
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		// MAX runs over all SERVIDOR rows, not only this entity's.
		consulta.concatenar(" SELECT MAX(servidor.idServidor) FROM ServidorModel servidor ");
		Number maximo = dao.buscarResultadoUnico(consulta);
		// An empty table gives null and so id 1; a maximum of 57 gives 58.
		return maximo == null ? 1 : maximo.intValue() + 1;
	}
}
