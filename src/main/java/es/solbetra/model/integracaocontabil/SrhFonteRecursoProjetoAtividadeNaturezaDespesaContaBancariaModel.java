/*
 * Maps the widest bank-account mapping here. Each row combines a resource source, a
 * project/activity and an expense nature with a bank account and with a second resource source for
 * that account. Its five links are lazy and getter-only, and only the id can be set from code.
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
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55ContaBancariaModel;

/**
 * The persistent class for the SRH_FONTERECURSOPROJETOATIVIDADENATUREZADESPESACONTABANCARIA database table.
 */
@Entity
@Table(name = "SRH_FONTERECURSOPROJETOATIVIDADENATUREZADESPESACONTABANCARIA")
public class SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel extends BaseSrhModel implements Serializable {
	/**
	 * Fixed serial version; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: Hibernate picks the next id by counting up from the largest one it has
	 * read from the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel")
	@GenericGenerator(name = "inc_SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel", strategy = "increment")
	private Integer idFonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria;

	/**
	 * fonteRecurso and fonteRecursoContaBancaria share a type but use the IDFONTERECURSO and
	 * IDFONTERECURSOCONTABANCARIA columns, so they can hold different sources.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROJETOATIVIDADE")
	private Scp55ProjetoAtividadeModel projetoAtividade;

	/**
	 * Lazy link by IDNATUREZADESPESA. It loads on first access, which needs an open persistence
	 * session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNATUREZADESPESA")
	private Scp55NaturezaDespesaModel naturezaDespesa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTABANCARIA")
	private Scp55ContaBancariaModel contaBancaria;

	/**
	 * Read-only from code like the other links; JPA fills it through the field when the row loads.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSOCONTABANCARIA")
	private Scp55FonteRecursoModel fonteRecursoContaBancaria;

	public Integer getIdFonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria() {
		return idFonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria;
	}

	public void setIdFonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria(Integer idFonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria) {
		this.idFonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria = idFonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55ProjetoAtividadeModel getProjetoAtividade() {
		return projetoAtividade;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public Scp55ContaBancariaModel getContaBancaria() {
		return contaBancaria;
	}

	public Scp55FonteRecursoModel getFonteRecursoContaBancaria() {
		return fonteRecursoContaBancaria;
	}
}
