/*
 * Maps the SRH_FONTEPROJETOATIVIDADECONTABANCARIA table. Each row joins a resource source and a
 * project/activity to a bank account and to a second resource source for that account. It adds the
 * project/activity key to the plain source-to-bank-account mapping and, like that mapping, exposes
 * only getters for its links.
 */
package es.solbetra.model.integracaocontabil;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import javax.persistence.ManyToOne;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55ContaBancariaModel;

/**
 * The persistent class for the SRH_FONTEPROJETOATIVIDADECONTABANCARIA database table.
 */
@Entity
@Table(name = "SRH_FONTEPROJETOATIVIDADECONTABANCARIA")
public class SrhFonteProjetoAtividadeContaBancariaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhFonteProjetoAtividadeContaBancariaModel")
	@GenericGenerator(name = "inc_SrhFonteProjetoAtividadeContaBancariaModel", strategy = "increment")
	private Integer idFonteProjetoAtividadeContaBancaria;

	/**
	 * IDFONTERECURSO and IDFONTERECURSOCONTABANCARIA are separate columns for the same entity
	 * type, so the two sources may differ within one row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	/**
	 * Lazy, so the project/activity row loads on first access inside an open persistence session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROJETOATIVIDADE")
	private Scp55ProjetoAtividadeModel projetoAtividade;

	/**
	 * Read-only from code; JPA sets the account through the field when it loads the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTABANCARIA")
	private Scp55ContaBancariaModel contaBancaria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSOCONTABANCARIA")
	private Scp55FonteRecursoModel fonteRecursoContaBancaria;

	public Integer getIdFonteProjetoAtividadeContaBancaria() {
		return idFonteProjetoAtividadeContaBancaria;
	}

	public void setIdFonteProjetoAtividadeContaBancaria(Integer idFonteProjetoAtividadeContaBancaria) {
		this.idFonteProjetoAtividadeContaBancaria = idFonteProjetoAtividadeContaBancaria;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55ProjetoAtividadeModel getProjetoAtividade() {
		return projetoAtividade;
	}

	public Scp55ContaBancariaModel getContaBancaria() {
		return contaBancaria;
	}

	public Scp55FonteRecursoModel getFonteRecursoContaBancaria() {
		return fonteRecursoContaBancaria;
	}
}
