/*
 * Flattens one SrhMovimentoReembolsoModel into a read-only view at construction time. The
 * constructor walks the linked person, registration, health plan and the plan's legal entity,
 * guarding each link against null, so any absent link leaves the matching field null. The
 * registration type is turned into its export code, while the exercise type and the origin
 * indicator are kept as enums for the caller to map.
 */
package es.solbetra.controlador.esocial.integracao.vos.movimento;

import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.types.TipoExercicioReembolsoType;
import es.solbetra.types.TipoIndicativoReembolsoPlanoSaudeType;

import java.math.BigDecimal;

/**
 * A health-plan reimbursement as the S-1210 needs it: whose expense (CPF), of which matrícula, the
 * provider (tpInsc/nrInsc), the plan operator (CNPJ and ANS register), the value and whether it is
 * of the current or of a previous year.
 */
public class MovimentoReembolsoEsocialModelView {
	private String cpf;
	private Integer matricula;
	private String cnpjPlanoSaude;
	private Integer ansPlanoSaude;
	private Integer tipoInscricao;
	private String numeroInscricao;
	private TipoExercicioReembolsoType tipoExercicio;
	private BigDecimal valor;
	private TipoIndicativoReembolsoPlanoSaudeType tpIndicativoOrigem;

	/**
	 * movimento must be non-null; its values are read once here, so later setter calls on the
	 * model are not reflected in this view.
	 */
	public MovimentoReembolsoEsocialModelView(SrhMovimentoReembolsoModel movimento) {
		this.cpf = movimento.getPessoaFisica() != null ? movimento.getPessoaFisica().getCpf() : null;
		this.matricula = movimento.getPessoaPublica() != null ? movimento.getPessoaPublica().getMatricula() : null;
		// The plan check covers both the CNPJ and the ANS register; the CNPJ also needs the plan's
		// legal entity, so a plan without one still yields ansPlanoSaude.
		if (movimento.getPlanoDeSaude() != null) {
			if (movimento.getPlanoDeSaude().getSrhPessoaJuridica() != null) {
				this.cnpjPlanoSaude = movimento.getPlanoDeSaude().getSrhPessoaJuridica().getCnpj();
			}
			this.ansPlanoSaude = movimento.getPlanoDeSaude().getNrRegistroAns();
		}
		// Stores the export code of the registration type rather than the enum itself; stays null
		// when the type is unset.
		if (movimento.getTipoInscricao() != null) {
			this.tipoInscricao = movimento.getTipoInscricao().getCodigoExportacao();
		}
		// Copied as is, with no formatting or null check.
		this.numeroInscricao = movimento.getNumeroInscricao();
		this.tipoExercicio = movimento.getTipoExercicio();
		this.valor = movimento.getValor();
		this.tpIndicativoOrigem = movimento.getTpIndicativoOrigem();
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getCnpjPlanoSaude() {
		return cnpjPlanoSaude;
	}

	public Integer getAnsPlanoSaude() {
		return ansPlanoSaude;
	}

	public Integer getTipoInscricao() {
		return tipoInscricao;
	}

	public String getNumeroInscricao() {
		return numeroInscricao;
	}

	public TipoExercicioReembolsoType getTipoExercicio() {
		return tipoExercicio;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public TipoIndicativoReembolsoPlanoSaudeType getTpIndicativoOrigem() {
		return tpIndicativoOrigem;
	}
}
