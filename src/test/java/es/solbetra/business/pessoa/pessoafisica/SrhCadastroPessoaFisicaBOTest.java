/*
 * Checks that one person can be inserted, changed and deleted through the business object. It
 * covers how the name is normalized, how the work-card number is padded and how a phone becomes
 * the mobile number. The CPF comes from the session's entity code so that parallel or repeated
 * runs do not clash in a registry of people shared between entities.
 */
package es.solbetra.business.pessoa.pessoafisica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.Scp55PessoaTelefoneModel;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaFormulario;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TpRacaType;

import java.util.List;

import org.junit.jupiter.api.Test;

class SrhCadastroPessoaFisicaBOTest {

	/** A valid CPF made from the entity's code, so that runs never meet in the shared registry of people. */
	private static String cpf(int codEntidade) {
		// The nine base digits are 700000000 plus the code modulo 100000000, padded to nine
		// places. For code 42 that gives "700000042".
		String cpf = String.format("%09d", 700000000 + codEntidade % 100000000);
		// Standard CPF check digits: the first pass weights nine digits from 10 down to 2, and the
		// second weights ten digits from 11 down to 2. For "700000042": 7×10 + 4×3 + 2×2 = 86, 86
		// % 11 = 9, so the first digit is 2. Then 7×11 + 4×4 + 2×3 + 2×2 = 103, 103 % 11 = 4, so
		// the second digit is 7. The result is "70000004227".
		for (int tamanho = 9; tamanho <= 10; tamanho++) {
			int soma = 0;
			for (int i = 0; i < tamanho; i++) {
				soma += (cpf.charAt(i) - '0') * (tamanho + 1 - i);
			}
			int resto = soma % 11;
			// A remainder of 0 or 1 gives digit 0; any other remainder gives 11 minus it. The int
			// is appended to the string.
			cpf += resto < 2 ? 0 : 11 - resto;
		}
		return cpf;
	}

	@Test
	void gravaAlteraEExcluiPessoaFisica() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		String cpf = cpf(sessao.getCodEntidade());
		try (Conexao conexao = new Conexao(sessao)) {
			SrhCadastroPessoaFisicaBO bo = new SrhCadastroPessoaFisicaBO(new DaoBase(conexao, sessao));
			// The form is built from a JSON text. The padded name with doubled spaces and the
			// short work-card number check how insertion normalizes them.
			PessoaFisicaFormulario novo = bo.insertPessoaFisica(DadosPessoaPublica.formulario("{cpf:'" + cpf + "', nome:'  Maria   da Silva ', dataNascimento:'1980-05-17',"
					+ " tpSexo:'FEM', tpRaca:'PARDA', tpDeficiencia:'NAO_ENUMERADO', nrCarteiraTrabalho:'1234', nmMae:'Ana', enderecoExterior:{}}", PessoaFisicaFormulario.class));
			assertTrue(novo.getEsMensagens().contemSucesso());
			Integer codPessoa = novo.getCodPessoa();
			assertNotNull(codPessoa);

			// Clearing the persistence context forces the lookup to read what was written, not the
			// cached instance.
			conexao.getEntityManager().clear();
			SrhPessoaFisicaModel gravada = conexao.buscar(SrhPessoaFisicaModel.class, codPessoa);
			// Expected normalization: the name is trimmed with inner runs of spaces collapsed to
			// one, and "1234" is left-padded with zeros to seven digits.
			assertEquals("Maria da Silva", gravada.getNome());
			assertEquals(cpf, gravada.getCpf());
			assertEquals("0001234", gravada.getNrCarteiraTrabalho());
			assertEquals(TpRacaType.PARDA, gravada.getTpRaca());
			assertEquals(gravada.getCodPessoa(), bo.getPessoaFisicaByCpf(cpf).getCodPessoa());

			// The update sends no work-card number and one phone marked for insertion as a mobile.
			PessoaFisicaFormulario alterado = bo.updatePessoaFisica(DadosPessoaPublica.formulario("{codPessoa:" + codPessoa + ", cpf:'" + cpf + "', nome:'Maria Souza',"
					+ " dataNascimento:'1980-05-17', tpSexo:'FEM', tpRaca:'NAO_ENUMERADO', tpDeficiencia:'NAO_ENUMERADO', enderecoExterior:{},"
					+ " listTelefones:[{tpAction:'INSERT', numero:'27999990000', tipoContatoTabelaPessoa:'CELULAR'}]}", PessoaFisicaFormulario.class));
			assertTrue(alterado.getEsMensagens().contemSucesso());
			conexao.getEntityManager().clear();
			gravada = conexao.buscar(SrhPessoaFisicaModel.class, codPessoa);
			assertEquals("Maria Souza", gravada.getNome());
			assertEquals("27999990000", gravada.getCelular());
			// Leaving out the work-card number on update clears the stored one.
			assertNull(gravada.getNrCarteiraTrabalho());
			// A race left as not given keeps the stored one.
			assertEquals(TpRacaType.PARDA, gravada.getTpRaca());
			List<Scp55PessoaTelefoneModel> telefones = conexao.getEntityManager()
					.createQuery("SELECT t FROM Scp55PessoaTelefoneModel t WHERE t.pessoa.codPessoa = :cod", Scp55PessoaTelefoneModel.class)
					.setParameter("cod", codPessoa).getResultList();
			// The phone is stored once in the phone table with the mobile flag, besides appearing
			// as the person's mobile number.
			assertEquals(1, telefones.size());
			assertTrue(telefones.get(0).isEhCelular());

			// After deletion, neither the id nor the CPF finds the person.
			bo.excluirPessoaFisica(codPessoa);
			conexao.getEntityManager().clear();
			assertNull(conexao.buscar(SrhPessoaFisicaModel.class, codPessoa));
			assertNull(bo.getPessoaFisicaByCpf(cpf));
		}
	}
}
