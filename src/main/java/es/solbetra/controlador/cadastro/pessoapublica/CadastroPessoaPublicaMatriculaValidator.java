/*
 * Checks one registration number and returns every message found, an empty EsMensagens when it
 * passes. A null number consults only the automatic-numbering parameter. A positive number is
 * looked up among both public persons and autonomous workers, through the DaoBase given to the
 * constructor.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.autonomo.AutonomoBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;

/**
 * The registration number of a new record: required unless the system numbers registrations
 * automatically, positive, and not used by another public person or autonomous worker of the
 * entity.
 */
public class CadastroPessoaPublicaMatriculaValidator {

	private DaoBase dao;

	public CadastroPessoaPublicaMatriculaValidator(DaoBase dao) {
		this.dao = dao;
	}

	public EsMensagens validarMatricula(Integer matricula) {
		EsMensagens esMensagens = new EsMensagens();

		if (matricula == null) {
			// Without a number, the answer depends on the system parameter. Only
			// NR_MATRICULA_AUTOINCREMENTO_NAO makes the field required. Either way the method
			// returns here, so a null number never reaches the range or duplicate checks.
			TpConfiguracaoNumeroMatriculaAutoIncrementoType matriculaAutomatica = new SrhParameterSystemBO(dao).getParametroNumeroMatriculaAutoIncremento();
			if (TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO.equals(matriculaAutomatica)) {
				esMensagens.adicionarNovoErroNaoNulo("Matrícula");
			}
			return esMensagens;
		}

		// Zero and negative numbers get an invalid-value message and skip the lookups. Example: 0
		// reports invalid, and neither BO is queried.
		if (matricula <= 0) {
			esMensagens.adicionarNovoErroValorInvalido("Matrícula");
		} else if (new SrhPessoaPublicaBO(dao).getPessoaPublicaByMatricula(matricula) != null
				|| !new AutonomoBO(dao).buscarAutonomoPorMatricula(matricula, dao.getAuxSession().getCodEntidade()).isEmpty()) {
			// A number held by either kind of record is refused, e.g. "Matrícula 123 já
			// existente.". Only the autonomous-worker query is narrowed to the session's
			// codEntidade; the public-person query receives the number alone.
			esMensagens.adicionarNovoErro("Matrícula " + matricula + " já existente.");
		}
		return esMensagens;
	}
}
