/*
 * Reads and deletes alimony beneficiary registrations. Each query calls montarEscopoEntidade,
 * which opens the WHERE clause, so callers append their conditions with AND after it. The scope
 * keeps registrations of the all-entities type and those of the specific-entity type tied to the
 * session's entity. Deletion checks the monthly calculation through CalculoBO, then existence and
 * visibility, and only then removes the formulas and the registration in one transaction. Outcomes
 * are reported in the returned messages.
 */
package es.solbetra.business.beneficiariopensao;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.model.SrhFormBenefPensaoAlimentModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TipoEntidadeBeneficiarioPensaoAlimenticiaType;

import java.util.ArrayList;
import java.util.List;

/**
 * Alimony beneficiaries as the session's entity sees them: registrations valid for all entities
 * plus those made specifically for this entity.
 */
public class BeneficiarioPensaoAlimenticiaBO {

	private final DaoBase dao;

	public BeneficiarioPensaoAlimenticiaBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * Beneficiaries whose responsible person holds a matrícula in the entity, with people,
	 * competências and formulas loaded for the calculation.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhBeneficiarioPensaoAlimenticiaModel> getAllBeneficiariosPensaoAlimenticiaParaCalculo() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhBeneficiarioPensaoAlimenticiaModel.class);
		// DISTINCT is needed because the fetch join on the formulas collection repeats a
		// beneficiary once per formula; three formulas would otherwise give three copies.
		consulta.concatenar(" SELECT DISTINCT beneficiario FROM SrhBeneficiarioPensaoAlimenticiaModel beneficiario ");
		consulta.concatenar(" JOIN FETCH beneficiario.pessoa pessoa ");
		consulta.concatenar(" JOIN FETCH beneficiario.responsavel responsavel ");
		consulta.concatenar(" LEFT JOIN FETCH beneficiario.credor credor ");
		consulta.concatenar(" LEFT JOIN FETCH beneficiario.competenciaInicio competenciaInicio ");
		consulta.concatenar(" LEFT JOIN FETCH beneficiario.competenciaLimitePag competenciaLimitePag ");
		consulta.concatenar(" LEFT JOIN FETCH beneficiario.formulas formulas ");
		// The left join lets registrations without an entity still pass the all-entities branch of
		// the scope.
		consulta.concatenar(" LEFT JOIN beneficiario.entidade entidadeBeneficiario ");
		// This must follow every join because it starts the WHERE clause and refers to
		// entidadeBeneficiario.
		montarEscopoEntidade(consulta);
		// Even an all-entities registration is returned only when its responsible person holds a
		// matrícula in this entity.
		consulta.concatenar(" AND EXISTS (SELECT pessoaPublica.idPessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar("   JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar("   WHERE pessoaPublica.pessoaFisica = responsavel ");
		// :codEntidade was bound by montarEscopoEntidade, and this subquery reuses that binding.
		consulta.concatenar("   AND entidade.codEntidade = :codEntidade) ");
		return dao.buscar(consulta);
	}

	/** Registrations of the same responsible person and beneficiary visible in the entity. */
	@SuppressWarnings("unchecked")
	public List<SrhBeneficiarioPensaoAlimenticiaModel> buscarBeneficiarioPensaoAlimenticia(Integer codResponsavel, Integer codBeneficiario) {
		// A missing code on either side gives an empty list without a query.
		if (codResponsavel == null || codBeneficiario == null) {
			return new ArrayList<SrhBeneficiarioPensaoAlimenticiaModel>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhBeneficiarioPensaoAlimenticiaModel.class);
		consulta.concatenar(" SELECT beneficiario FROM SrhBeneficiarioPensaoAlimenticiaModel beneficiario ");
		// These are plain joins because people are only filtered on here, not loaded.
		consulta.concatenar(" JOIN beneficiario.pessoa pessoa ");
		consulta.concatenar(" JOIN beneficiario.responsavel responsavel ");
		consulta.concatenar(" LEFT JOIN FETCH beneficiario.competenciaInicio competenciaInicio ");
		consulta.concatenar(" LEFT JOIN FETCH beneficiario.competenciaLimitePag competenciaLimitePag ");
		consulta.concatenar(" LEFT JOIN beneficiario.entidade entidadeBeneficiario ");
		montarEscopoEntidade(consulta);
		consulta.concatenar(" AND responsavel.codPessoa = :codResponsavel ");
		consulta.concatenar(" AND pessoa.codPessoa = :codBeneficiario ");
		consulta.concatenar(" ORDER BY beneficiario.idBenefPensaoAlimenticia ");
		consulta.adicionarParametro("codResponsavel", codResponsavel);
		consulta.adicionarParametro("codBeneficiario", codBeneficiario);
		return dao.buscar(consulta);
	}

	/**
	 * Deletes the registration and its formulas in its own transaction. Refused while the monthly
	 * calculation of the current competência is executed and not homologated.
	 */
	public EsMensagens excluir(Integer idBeneficiarioPensaoAlimenticia) {
		EsMensagens mensagens = new EsMensagens();
		try {
			// A blocking calculation is signalled by ExceptionBusiness; its message becomes the
			// error and nothing is deleted.
			new CalculoBO(dao).checkCalculoMensalExecutadoENaoHomologado();
		} catch (ExceptionBusiness erro) {
			mensagens.adicionarNovoErro(erro.getMessage());
			return mensagens;
		}
		// A null id skips the lookup and ends in the not-found message.
		SrhBeneficiarioPensaoAlimenticiaModel beneficiario = idBeneficiarioPensaoAlimenticia == null ? null
				: dao.find(SrhBeneficiarioPensaoAlimenticiaModel.class, idBeneficiarioPensaoAlimenticia);
		// Registrations outside the entity's scope get the same not-found message as missing ones,
		// so deletion stays within the entity.
		if (beneficiario == null || !visivelNaEntidade(idBeneficiarioPensaoAlimenticia)) {
			mensagens.adicionarNovoErro("Beneficiário de pensão alimentícia não encontrado.");
			return mensagens;
		}
		dao.beginTransaction();
		try {
			// The formulas are deleted first, in the same transaction as the registration, so a
			// failure rolls both back.
			if (beneficiario.getFormulas() != null) {
				for (SrhFormBenefPensaoAlimentModel formula : beneficiario.getFormulas()) {
					dao.delete(formula);
				}
			}
			dao.delete(beneficiario);
			dao.commitTransaction();
			mensagens.adicionarNovoSucessoExclusao();
		} catch (Exception erro) {
			dao.rollbackTransaction();
			// The exception is passed along with the message text.
			mensagens.adicionarNovoErro("Erro ao excluir Beneficiário de Pensão Alimentícia.", erro);
		}
		return mensagens;
	}

	/**
	 * Checks visibility by id through the same scope clause the listings use.
	 */
	private boolean visivelNaEntidade(Integer idBeneficiarioPensaoAlimenticia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhBeneficiarioPensaoAlimenticiaModel.class);
		consulta.concatenar(" SELECT beneficiario FROM SrhBeneficiarioPensaoAlimenticiaModel beneficiario ");
		consulta.concatenar(" LEFT JOIN beneficiario.entidade entidadeBeneficiario ");
		montarEscopoEntidade(consulta);
		consulta.concatenar(" AND beneficiario.idBenefPensaoAlimenticia = :idBeneficiario ");
		consulta.adicionarParametro("idBeneficiario", idBeneficiarioPensaoAlimenticia);
		return !dao.buscar(consulta).isEmpty();
	}

	private void montarEscopoEntidade(ConsultaComParametros consulta) {
		// Opens the WHERE clause, so it must run after all joins and before any AND condition. The
		// outer parentheses keep the OR from mixing with conditions appended later.
		consulta.concatenar(" WHERE (beneficiario.tipoEntidade = :tipoTodasEntidades ");
		consulta.concatenar("   OR (beneficiario.tipoEntidade = :tipoEntidadeEspecifica AND entidadeBeneficiario.codEntidade = :codEntidade)) ");
		consulta.adicionarParametro("tipoTodasEntidades", TipoEntidadeBeneficiarioPensaoAlimenticiaType.TODAS_ENTIDADE);
		consulta.adicionarParametro("tipoEntidadeEspecifica", TipoEntidadeBeneficiarioPensaoAlimenticiaType.ENTIDADE_ESPECIFICA);
		// Binds codEntidade here, so callers' subqueries can reuse it.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
	}
}
